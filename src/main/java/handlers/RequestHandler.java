/*
 * Declares an empty public class with no members of its own.
 */
package handlers;

public class RequestHandler {
}
