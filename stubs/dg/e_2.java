// Stand-in for the Firebase core plugin's reply adapter under its obfuscated name dg.e_2.
package dg;

public class e_2 extends firebasecore.ReplyAdapter {
    public e_2(java.util.ArrayList list, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
        super(list, reply);
    }
}
