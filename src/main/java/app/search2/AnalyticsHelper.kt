/*
 * Builds an event Bundle, resolving both resource ids with the given context.
 */
package app.search2

import android.content.Context
import android.os.Bundle

/**
 * Puts together a search-condition click for analytics: the label under the given key, and the
 * page title and url read from their string resources.
 */
object AnalyticsHelper {

    fun prepareConditionEvent(context: Context, label: String, titleRes: Int, urlRes: Int, labelKey: String): Bundle =
        Bundle().apply {
            // labelKey comes from the caller, so a labelKey of "title" or "url" would be
            // overwritten by the next two lines.
            putString(labelKey, label)
            putString("title", context.getString(titleRes))
            putString("url", context.getString(urlRes))
        }
}
