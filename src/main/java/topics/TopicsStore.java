package topics;

public final class TopicsStore {
    public final TopicQueue queue = new TopicQueue();
    public final TopicQueue b = queue;
}
