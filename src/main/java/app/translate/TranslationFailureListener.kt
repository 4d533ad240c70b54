/*
 * On a failed translation, logs and reports the exception, then hands the untranslated source text
 * to the callback in place of a translation.
 */
package app.translate

import app.util.Logger2
import com.google.android.gms.tasks.OnFailureListener

class TranslationFailureListener(
    private val text: String,
    private val callback: (String) -> Unit
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger2.printWarn("Translation failed.")
        Logger2.reportThrowable(exception)
        callback(text)
    }
}
