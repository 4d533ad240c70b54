/*
 * Failure callback for the deletion task: only the exception's message is logged, a null message
 * printing as null, with no retry.
 */
package compose

import app.util.Logger2
import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure handler of the selected language model's deletion: the failure is only logged.
 */
class LanguageModelDeleteFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger2.printError("Failed to delete language model: ${e.message}")
    }
}
