/*
 * A listener set whose per-iteration callback receives flags rewrapped as player.EventFlags.
 * GetReply routes the base event's invoke to respond, so implementers write only respond.
 */
package listeners;
public class EventList<T> extends util.ListenerSet<T> {
    public interface GetReply extends util.ListenerSet.Event<Object> {
        void respond(Object listener);
        @Override
        default void invoke(Object listener) {
            respond(listener);
        }
    }
    public interface IoReply {
        void onDataLoaded(Object listener, player.EventFlags flags);
    }
    public EventList(IoReply event) {
        super((listener, flags) -> event.onDataLoaded(listener, new player.EventFlags(flags.bits)));
    }
}
