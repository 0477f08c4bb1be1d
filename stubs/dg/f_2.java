// Stand-in for the Firebase core plugin's generated messages under its obfuscated name dg.f_2.
package dg;

public class f_2 extends firebase.CoreMessages {
    public interface a_2 extends firebase.CoreMessages.AppHostApi {
    }
}
