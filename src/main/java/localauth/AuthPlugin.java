/*
 * A subclass of LocalAuthPlugin that adds nothing of its own.
 */
package localauth;

public class AuthPlugin extends LocalAuthPlugin {
}
