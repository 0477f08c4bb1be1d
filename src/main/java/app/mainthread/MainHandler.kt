/*
 * Builds a Handler on a given Looper whose messages are posted as asynchronous, and when the
 * object is first used wraps one for the main looper in MainThreadHandler. If any step of that
 * throws, dispatch stays null.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandler {

    fun createAsyncHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        }

        // Below API 28, the hidden constructor taking (Looper, Callback, boolean async) is looked
        // up, and it is called with async true; if it is absent, a plain synchronous Handler is
        // returned.
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }

        return constructor.newInstance(looper, null, true)
    }

    @Volatile
    private var choreographer: Choreographer? = null
    private val dispatch: MainThreadDispatch?

    init {
        dispatch = runCatching {
            MainThreadHandler(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull() as MainThreadDispatch?
    }
}
