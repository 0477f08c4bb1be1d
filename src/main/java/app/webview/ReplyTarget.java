package app.webview;

public interface ReplyTarget {
}
