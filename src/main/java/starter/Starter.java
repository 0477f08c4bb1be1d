/*
 * Declares an empty StartsGoReply interface nested inside Starter.
 */
package starter;

public interface Starter {
    interface StartsGoReply {
    }
}
