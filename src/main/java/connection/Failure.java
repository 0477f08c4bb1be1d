/*
 * A failure that can describe itself as text through detail().
 */
package connection;

public interface Failure {
    String detail();
}
