/*
 * Request type that is simply a pending call and adds no members.
 */
package requests;

public interface Request extends calls.PendingCall {
}
