package lg;

public class a_2 extends hostapi.HostMessages {
    public interface c_2 {
    }
}
