/*
 * Task failure callback: the exception's message goes to the error log, printed as null when
 * absent, and nothing is retried.
 */
package compose

import app.util.Logger2
import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure handler of the Korean model's deletion: the failure is only logged.
 */
class KoreanModelDeleteFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger2.printError("Failed to delete Korean model: ${e.message}")
    }
}
