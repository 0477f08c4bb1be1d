package collect;

import java.util.Collection;

public interface FixedCollection<E> extends Collection<E> {
    final class Token {
    }

    Token TOKEN = new Token();
}
