/*
 * Receives rollout state changes and turns each assignment into a RolloutAssignmentImpl whose
 * parameter value is capped in length. It then hands the new list to the user metadata's stored
 * assignment list. Only when that update reports a change does it schedule persisting the
 * resulting assignments on the diskWrite worker, then logs at debug level.
 */
package app.crashreport

import android.util.Log
import mp.RolloutsState
import mp.RolloutsStateSubscriber
import tn.RolloutAssignmentImpl
import tn.UserMetadata

internal class RolloutsStateListener(private val userMetadata: UserMetadata) : RolloutsStateSubscriber {
    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        val metadata = userMetadata
        val assignments = rolloutsState.rolloutAssignments
        val arrayList = assignments.map { assignment ->
            val rolloutId = assignment.rolloutId
            val parameterKey = assignment.parameterKey
            val value = assignment.parameterValue
            val variantId = assignment.variantId
            val templateVersion = assignment.templateVersion
            var trimmedValue = value
            // parameter values are capped at 256 characters
            if (trimmedValue.length > 256) {
                // A 300-character value keeps its first 256 characters; shorter values pass
                // through unchanged.
                trimmedValue = trimmedValue.substring(0, 256)
            }
            RolloutAssignmentImpl(rolloutId, parameterKey, trimmedValue, variantId, templateVersion)
        }
        val rolloutAssignmentList = metadata.rolloutAssignmentList
        // Locking the list keeps the update and the snapshot read together. The disk write then
        // runs later on the worker, using the snapshot taken under the lock.
        synchronized(rolloutAssignmentList) {
            if (metadata.rolloutAssignmentList.updateAssignments(arrayList)) {
                val updatedAssignments = metadata.rolloutAssignmentList.getAssignments()
                val diskWrite = metadata.workers.diskWrite
                diskWrite.submit { metadata.persistRolloutAssignments(updatedAssignments) }
            }
        }
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
