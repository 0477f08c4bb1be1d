// Stand-in for Firebase Messaging's TopicOperation under its obfuscated name lc.e0.
package lc;

public class e0 extends topics.TopicOperation {
    public final String c;

    public e0(String operation, String topic) {
        super(operation, topic);
        c = serialized;
    }
}
