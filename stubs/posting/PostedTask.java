// Stand-in for a library's posted listener call (kind 3: track configured).
package posting;

public final class PostedTask implements Runnable {
    public final Object target;
    public final Object argument;

    public PostedTask(Object target, int kind, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        ((audio.AudioEvents.StreamListener) target).listener.onTrackConfigured((audio.AudioOutput.TrackConfig) argument);
    }
}
