package topics;

public final class TopicQueue extends java.util.ArrayDeque<String> {
    public boolean a(String entry) {
        return add(entry);
    }
}
