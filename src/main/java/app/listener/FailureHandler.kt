/*
 * Logs a translation-model download failure and passes the exception to the laboratory screen.
 */
package app.listener

import app.translate.WebViewTranslator
import app.util.Logger2
import com.google.android.gms.tasks.OnFailureListener

/** A failed translation-model download is shown on the laboratory screen, when one is open. */
class FailureHandler : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger2.printError("Translation model download failed: ${exception.message}")
        // With no laboratory activity open, the failure is only logged.
        WebViewTranslator.laboratoryActivity?.showError(exception)
    }
}
