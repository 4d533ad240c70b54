/*
 * Wraps an optional QuariBexManager result callback so that a successful completion arms a
 * 10-second reconnect timer held in viewModel.retryTimer, and an error cancels that timer. The
 * wrapped callback always gets the same outcome afterwards.
 */
package app.calvabex.chat

import android.os.CountDownTimer
import app.api2.ServerType
import app.data.AppPrefs
import app.ui.capture.ToastUtil
import quaribex.QuariBexManager

class TimerCallbackWrapper(
    val viewModel: CalvabexChatRoomViewModel,
    private val callback: QuariBexManager.ResultCallback?
) : QuariBexManager.ResultCallback {

    /**
     * Total time and tick interval are both 10000 ms, so only onFinish does any work.
     */
    class ReconnectTimer(
        val viewModel: CalvabexChatRoomViewModel
    ) : CountDownTimer(10000L, 10000L) {
        override fun onFinish() {
            // No reconnect happens when backVisible is false.
            if (viewModel.backVisible.value == false) {
                return
            }
            // Outside the REAL server environment a toast makes each reconnect visible.
            if (AppPrefs.environment != ServerType.REAL) {
                val context = viewModel.appContext
                ToastUtil.show(context, "reConnect", "text", "reConnect")
            }
            viewModel.disconnectChat()
            viewModel.retryConnection()
        }
        override fun onTick(millisUntilFinished: Long) {}
    }

    override fun onComplete() {
        // An uninitialized view model gets disconnected, and the wrapped callback receives a
        // generic Throwable instead of onComplete.
        if (!viewModel.isInitialized) {
            viewModel.disconnectChat()
            callback?.onError(Throwable())
            return
        }
        // Cancelling before start means a timer reused from an earlier completion restarts its
        // full 10 seconds instead of running twice.
        viewModel.retryTimer?.cancel()
        if (viewModel.retryTimer == null) {
            viewModel.retryTimer = ReconnectTimer(viewModel)
        }
        viewModel.retryTimer?.start()
        callback?.onComplete()
    }

    override fun onError(ex: Throwable) {
        viewModel.retryTimer?.cancel()
        callback?.onError(ex)
    }
}
