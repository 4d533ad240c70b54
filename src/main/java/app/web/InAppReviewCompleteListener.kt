/*
 * Handles completion of a review-info request. On success it records the current time in
 * preferences and passes the activity and ReviewInfo to reviewManager.a. Failures are ignored.
 */
package app.web

import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import java.util.Calendar
import styleables.PrefsHelper

class InAppReviewCompleteListener(
    private val context: Context,
    private val calendar: Calendar,
    private val reviewManager: ReviewManager
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            // calendar.time.time is epoch milliseconds taken from the given Calendar, stored as a
            // Long. The context cast below throws if it is not an Activity.
            val currentDate = calendar.time.time
            PrefsHelper.let { it.getPreferences(context) }.edit { putLong("INAPPREVIEW_CALCEL_DATE", currentDate) }
            reviewManager.a(context as Activity, task.result as ReviewInfo)
        }
    }
}
