/*
 * Opens the first click-through URL that will launch in a Custom Tab. It uses the given context if
 * it is an Activity, and otherwise an activity taken from an ActivityHolder. If the browser
 * library or an activity is missing, no package is found, or every launch throws, it hands all
 * URLs to IntentClickHandler.
 */
package app.toolkit

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import app.cyvevik.ActivityHolder
import app.cyvevik.NeloCrashReporter
import app.cyvevik.SdkState
import com.naver.ads.AdsLog

class CustomTabsClickHandler : ClickHandler {
    companion object {
        private val PREFERRED_PACKAGES = listOf("com.android.chrome")
    }

    override fun openClickThrough(context: Context, vararg clickThroughs: String): Boolean {
        var activity = context as? Activity
        if (activity == null) {
            val applicationContext = SdkState.getApplicationContext()
            // This may still be null, which skips the Custom Tabs path.
            activity = NeloCrashReporter.firstOfType<ActivityHolder>()?.activityRef?.get()
        }

        // The check happens at runtime, so hosts without the browser dependency fall back to plain
        // intents.
        if (!ReflectionUtils2.isClassPresent("androidx.browser.customtabs.CustomTabsIntent")) {
            AdsLog.error("d", "To use CustomTabsClickHandler, you need to add the `androidx.browser:browser` dependency.")
        } else if (activity != null) {
            // With false, the default browser is chosen first if it supports Custom Tabs.
            val packageName = CustomTabsClient.getPackageName(activity, PREFERRED_PACKAGES, false)
            if (packageName == null) {
                AdsLog.warn("d", "Unable to find a supported Custom Tabs package name.")
            } else {
                clickThroughs.forEach { clickThrough ->
                    try {
                        val customTabsIntent = CustomTabsIntent.Builder().build()
                        customTabsIntent.intent.setPackage(packageName)
                        customTabsIntent.launchUrl(activity, Uri.parse(clickThrough))
                        // This inline forEach returns from openClickThrough, so later URLs are
                        // tried only after an earlier one throws.
                        return true
                    } catch (e: Exception) {
                        AdsLog.warn("d", e.message)
                    }
                }
            }
        }

        // This is reached after every failure path, including all launches throwing.
        return IntentClickHandler().openClickThrough(context, *clickThroughs)
    }
}
