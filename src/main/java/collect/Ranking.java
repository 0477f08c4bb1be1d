/*
 * Abstract Order subtype with no members; CaptionOrder builds its segment ordering on it.
 */
package collect;

public abstract class Ranking<T> extends Order<T> {
}
