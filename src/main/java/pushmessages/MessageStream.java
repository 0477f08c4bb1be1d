package pushmessages;

import androidx.lifecycle.t_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageStream<T> {
    public final List<t_2<? super T>> observers = new CopyOnWriteArrayList<>();

    public void post(T value) {
        for (t_2<? super T> observer : observers) {
            observer.k(value);
        }
    }
}
