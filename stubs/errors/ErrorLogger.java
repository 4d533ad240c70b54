// Stand-in for an obfuscated library's error log (errors.ErrorLogger, not in the tree): logError
// writes the message to the Android log before ValueOrThrowSupplier throws.
package errors;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(String message) {
        Log.e("ErrorLogger", message);
    }
}
