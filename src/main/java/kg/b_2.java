package kg;

public class b_2 extends hostapi.HostMessages {
    public interface b_3 extends prefs.PrefsMessages.PrefsApi {
    }
}
