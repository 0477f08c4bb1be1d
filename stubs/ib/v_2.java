// Stand-in for a library's event dispatcher (obfuscated as ib.v) and its listener (a).
package ib;
public class v_2 {
    public interface a_2 {
        void c(v3.c_2 event);
    }
}
