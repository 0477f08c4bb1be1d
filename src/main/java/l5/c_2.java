package l5;

public class c_2 implements l_2 {
    public final channel.CallChannel.Result a;

    public c_2(channel.CallChannel.Result result) {
        a = result;
    }

    @Override
    public void a(boolean usable) {
        a.success(usable);
    }
}
