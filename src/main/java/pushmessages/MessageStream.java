package pushmessages;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers each posted value to every registered observer, in order of registration, on the thread
 * that posts it.
 */
public class MessageStream<T> {
    /**
     * Copy-on-write lets observers be added or removed while a post is going through the list.
     */
    public final List<Observer<? super T>> observers = new CopyOnWriteArrayList<>();

    public void post(T value) {
        for (Observer<? super T> observer : observers) {
            observer.onChanged(value);
        }
    }
}
