package app.messaging;

public final class MessagingTasks {
    public static final Object lock = new Object();
}
