/*
 * Sends one NeloEvent straight away and gives its file name to ReportCallback on the deferred
 * executor. When the network reports offline, it only logs an error and sends nothing.
 */
package app.cyvevik

import com.naver.ads.AdsLog
import com.naver.ads.internal.NeloEvent
import connectivity.NetworkType
import net.rentarex.NetworkMonitor
import tasks.TaskExecutors
import tasks.Tasks

internal class ErrorLogSender : (NeloEvent) -> Unit {
    override fun invoke(neloEvent: NeloEvent) {
        if (NetworkMonitor.getNetworkType() == NetworkType.NETWORK_TYPE_OFFLINE) {
            AdsLog.e(NeloCrashReporter.LOG_TAG, "Failed to report the error log. network is unreachable.")
            return
        }
        Tasks.call(NeloSendCallable(neloEvent.neloUrl, neloEvent.requestBody))
            .addOnCompleteListener(
                ReportCallback(
                    listOf(neloEvent.fileName),
                    null
                ),
                TaskExecutors.getDeferredExecutor()
            )
    }
}
