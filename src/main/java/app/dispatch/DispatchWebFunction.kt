/*
 * Dispatches a one-argument callback by kind over two captured values. Kind 0 forwards them and an
 * Int to a static header helper. Kind 1 clears the web view's loading state and schedules a reward
 * status task one second later. Kind 2 applies a paired or unpaired filter selection. Any other
 * kind completes a JavaScript prompt from a bridge result with exactly one confirm or cancel.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import android.webkit.JsPromptResult
import com.tellania.app.ui.common.ActCommonWebView
import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.basic.ITnkHeaderImpl
import filter.FilterController
import pigeon.ErrorReporter
import pigeon.PigeonConstants
import pigeon.PigeonResult
import prompt.PromptArgs
import app.web.callback.RewardAdPlusStatusTask

class DispatchWebFunction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val extra: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val item = target as ITnkHeaderImpl
                val data = extra as TnkRwdFilter
                return ITnkHeaderImpl.b(item, data, arg as Int)
            }
            1 -> {
                val activity = target as ActCommonWebView
                val url = extra as String
                val errorCode = arg as String
                activity.mainViewModel.loading.j(false)
                // The task runs on the main looper after 1000 ms, whatever thread invoked this,
                // and keeps a reference to the activity until it runs.
                Handler(Looper.getMainLooper()).postDelayed(RewardAdPlusStatusTask(activity, url, errorCode), 1000)
                return Unit
            }
            2 -> {
                val index = target as PromptArgs
                val tab = extra as FilterController
                val item = arg as FilterController.FilterItem
                // isPaired chooses between applyPaired and applyUnpaired; both receive the item's
                // positions for leftIndex and rightIndex.
                if (index.isPaired) {
                    FilterController.FilterItem.applyPaired(item, tab, item.positionOf(index.leftIndex), item.positionOf(index.rightIndex))
                } else {
                    FilterController.FilterItem.applyUnpaired(item, tab, item.positionOf(index.leftIndex), item.positionOf(index.rightIndex))
                }
                return Unit
            }
            else -> {
                val version = target as PigeonConstants.PigeonVersion
                val result = extra as JsPromptResult
                val resultValue = arg as PigeonResult<*>
                // On failure the prompt is cancelled and the error is reported.
                if (resultValue.failed) {
                    result.cancel()
                    val reporter = version.api.errorReporter as ErrorReporter
                    // error!! throws NullPointerException if a failed result has no error; the
                    // prompt has already been cancelled by then.
                    ErrorReporter.report(resultValue.error!!)
                    return null
                } else {
                    // A non-String value throws ClassCastException here; a non-null String
                    // confirms the prompt with that text, for example "ok" is returned to the page
                    // as "ok", and null cancels it.
                    val value = resultValue.value as String?
                    if (value != null) {
                        result.confirm(value)
                    } else {
                        result.cancel()
                    }
                    return null
                }
            }
        }
    }
}
