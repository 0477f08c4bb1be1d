/*
 * A subclass of firebase.CoreMessages that declares nothing of its own.
 */
package firebasecore;

public class CoreMessages extends firebase.CoreMessages {
}
