package ig;

public class d_2 extends hostapi.HostMessages {
    public interface f_2 {
    }
}
