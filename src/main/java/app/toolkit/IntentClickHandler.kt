/*
 * Opens click-through URLs in order with ACTION_VIEW intents and reports whether any activity
 * started.
 */
package app.toolkit

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.naver.ads.AdsLog

internal class IntentClickHandler : ClickHandler {
    override fun openClickThrough(context: Context, vararg clickThroughs: String): Boolean {
        clickThroughs.forEach { clickThrough ->
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(clickThrough)).apply {
                    putExtra("serviceCode", "nas")
                    // This flag is needed because the context may not be an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                // The first URL that starts returns immediately.
                return true
            } catch (exception: Exception) {
                AdsLog.warn("e", exception.message)
            }
        }

        // This also covers an empty vararg.
        return false
    }
}
