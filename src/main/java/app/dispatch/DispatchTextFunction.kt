/*
 * Builds a one-argument callback chosen by kind: kind 0 returns what a static helper on the ad
 * list header gives for the captured model and a nullable Boolean, and any other kind schedules a
 * translation update for a TextView.
 */
package app.dispatch

import android.widget.TextView
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.basic.TnkAdListHeader
import app.translate.TranslationUpdater

class DispatchTextFunction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val extra: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val adapter = target as TnkAdListHeader
                val data = extra as TnkAdListModel
                TnkAdListHeader.a(adapter, data, arg as Boolean?)
            }
            else -> {
                val textView = target as TextView
                val originalText = extra as String
                val translatedText = arg as String
                // post() queues the update to run later on the view's UI thread, so this callback
                // can be invoked from any thread.
                textView.post(TranslationUpdater(textView, originalText, translatedText))
                Unit
            }
        }
    }
}
