/*
 * Only writes a debug log line about a fetch-and-activate task's outcome; it changes no state.
 */
package remoteconfig

import app.util.Logger2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Logs how the splash's Remote Config fetch ended; the values are read where they are used. */
class FetchCompleteListener : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            // The result is true when this call activated newly fetched values and false when they
            // were already active.
            Logger2.printDebug("remoteConfig fetchAndActivate updated :: ${task.result}")
        } else {
            Logger2.printDebug("remoteConfig fetchAndActivate failed :: ${task.exception}")
        }
    }
}
