/*
 * Groups three unrelated single-argument handlers that are selected by `kind`. Kind 0 reports a
 * network failure during joining. Kind 1 disposes a pending `LazyScope` callback and resumes its
 * waiting job. Any other kind stores a chosen start time and sends an analytics event.
 */
package app.callback2

import analytics.GaClickEvent
import app.compose.lazy.LazyScope
import app.util.Logger2
import androidx.compose.runtime.MutableState

class LoginEventHandler(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val viewModel = firstArg as JoinViewModel
                val resultHandler = secondArg as JoinResultHandler
                val e = arg as Throwable
                Logger2.reportError(e)
                viewModel.showAlertDialog("", "네트워크 오류가 발생했습니다.")
                resultHandler(false, "네트워크 오류가 발생했습니다.")
            }

            1 -> {
                val callback = firstArg as LazyScope.Callback
                val scope = secondArg as LazyScope
                // Each reference is cleared after use, so a repeated call finds nulls and does
                // nothing.
                callback.pending?.dispose()
                callback.pending = null
                scope.job?.resume(Unit)
                scope.job = null
            }

            else -> {
                val startTime = firstArg as MutableState<String>
                val endTime = secondArg as MutableState<String?>
                val time = arg as String
                startTime.value = time
                // An empty end time is treated like null, so no event is sent. For example, with
                // end time "18:00" and `arg` "09:00", the label ends with "09:00~18:00".
                val rightBound = endTime.value?.takeIf { it.isNotEmpty() }
                rightBound?.let {
                    GaClickEvent.FALLBACK_SOURCE.ofWorkHours("직접 선택>$time~${endTime.value}")
                        .sendClickEvent()
                }
            }
        }
    }
}
