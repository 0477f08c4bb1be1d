/*
 * Marker interface that gives callbacks.CompletionReply a webview-package name and adds no
 * members.
 */
package webview;

public interface PendingReply extends callbacks.CompletionReply {
}
