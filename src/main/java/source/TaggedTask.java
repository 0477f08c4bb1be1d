/*
 * Runnable that registers a name and options with a FirebaseCorePlugin, then runs a CoreInitTask
 * on the registration result; an exception from either step goes to the completer.
 */
package source;

public final class TaggedTask implements Runnable {
    private final Object plugin;
    private final Object options;
    private final String name;
    private final tasks.Completer completer;

    public TaggedTask(Object plugin, Object options, String name, tasks.Completer completer, int kind) {
        this.plugin = plugin;
        this.options = options;
        this.name = name;
        this.completer = completer;
    }

    public void run() {
        try {
            // plugin and options must be a FirebaseCorePlugin and CoreApi.Options, otherwise the
            // cast throws ClassCastException, which the catch passes to completer.fail.
            new runnables.CoreInitTask(plugin, ((firebase.FirebaseCorePlugin) plugin).register(name, (firebasecore.CoreApi.Options) options), completer, 1).run();
        } catch (Exception e) {
            completer.fail(e);
        }
    }
}
