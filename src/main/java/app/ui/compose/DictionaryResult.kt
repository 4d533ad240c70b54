/*
 * Logs the source text and its translation at debug level, then passes only the translation on.
 * processedText serves the log alone, and a failed task never reaches this success-only listener.
 */
package app.ui.compose

import app.util.Logger2.printDebug
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Success listener of a translation of dictionary-processed text: hands the translated text to
 * the callback.
 */
class DictionaryResult(
    val kind: Int,
    val processedText: String,
    val callback: (String) -> Unit
) : OnSuccessListener<String> {
    override fun onSuccess(result: String) {
        printDebug("translated text :: $processedText -> $result")
        callback(result)
    }
}
