// Stand-in for the Flutter loader's font prefetch (FlutterJNI.prefetchDefaultFontManager).
package fonts;

public final class PrefetchTask {
    public final Loader loader;

    public PrefetchTask(Loader loader) {
        this.loader = loader;
    }

    public static final class Loader {
        public final FontJni jni;

        public Loader(FontJni jni) {
            this.jni = jni;
        }
    }

    public static class FontJni {
        public android.graphics.Typeface defaultTypeface;

        public synchronized void prefetchDefaultFontManager() {
            // Only stores Typeface.DEFAULT; Flutter's prefetch calls into native code.
            defaultTypeface = android.graphics.Typeface.DEFAULT;
        }
    }
}
