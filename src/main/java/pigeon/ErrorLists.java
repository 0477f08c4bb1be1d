/*
 * Turns an exception into a three-element reply list. A PigeonException gives its code, message
 * and details; any other exception gives its simple class name, its toString text and a string
 * holding its cause and stack trace.
 */
package pigeon;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public final class ErrorLists {
    public static ArrayList<Object> wrap(Throwable exception) {
        if (exception instanceof PigeonException) {
            PigeonException error = (PigeonException) exception;
            return new ArrayList<>(Arrays.asList(error.code, error.getMessage(), error.details));
        }
        return new ArrayList<>(Arrays.asList(exception.getClass().getSimpleName(), exception.toString(),
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception)));
    }
}
