/*
 * Gathers in one object the callbacks for a Google Play Services Task listener and continuation,
 * an RxJava error consumer, and ResultCallback. onComplete copies a Task's string result into
 * AnalyticsUtil.adId and saves non-empty values through PrefsUtil.
 */
package analytics

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.naver.ads.internal.video.fc_2
import com.naver.ads.internal.video.ug_2
import io.reactivex.rxjava3.functions.Consumer
import app.result.ResultCallback
import app.util.PrefsUtil

class GoogleSignInCallback : OnCompleteListener<Any?>, Consumer<Throwable>, Continuation<Any?, Any?>, fc_2<ug_2.a_2>, ResultCallback {
    override fun a(advertisingIdInfo: ug_2.a_2) {
        advertisingIdInfo.a()
    }

    override fun accept(t: Throwable) {
        // Errors are ignored
    }

    override fun onComplete(task: Task<Any?>) {
        // A failed task yields an empty string and a successful one may yield null; either way
        // AnalyticsUtil.adId is overwritten below.
        val id: String? = if (task.isSuccessful()) {
            task.result as String?
        } else {
            ""
        }

        AnalyticsUtil.adId = id
        // Only a non-null, non-empty id is written, so a failed task leaves any value already
        // saved under this key in place.
        if (!id.isNullOrEmpty()) {
            PrefsUtil.putString("GOOGLE_CLIENT_SAVED_ID", AnalyticsUtil.adId ?: "")
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Returns the constant -1 whatever the task's outcome.
        return -1
    }

    override fun onResult(
        ageRating: Int,
        defaultPrivacySetting: Int,
        maxAgeAllowed: Int,
        publisherId: Int,
        privacySetting: Int,
    ): Boolean = false
}
