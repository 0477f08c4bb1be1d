/*
 * Serializes as operation!topic, dropping a leading /topics/, so S with /topics/news gives S!news.
 */
package topics;

public class TopicOperation {
    public final String serialized;

    public TopicOperation(String operation, String topic) {
        serialized = operation + "!" + (topic.startsWith("/topics/") ? topic.substring(8) : topic);
    }
}
