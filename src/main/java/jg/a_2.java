package jg;

public class a_2 extends hostapi.HostMessages {
    public interface b_2 extends pathprovider.PathMessages.PathApi {
    }
}
