/*
 * Reports a crash for every report-option set that the throwable's stack trace points to, and
 * blocks the calling thread for up to 500 ms while the reports go out. For each match, it fetches
 * config, then NeloReportWriter writes a crash log. When that succeeds, the log is sent with
 * NeloSendCallable. A CountDownLatch sized to the number of matches joins these asynchronous steps
 * to the final wait. The plugins list is a copy-on-write list of Subscribers that firstOfType
 * searches.
 */
package app.cyvevik

import android.content.Context
import app.analytics3.Subscriber
import app.cache.NeloReportWriter
import com.naver.ads.AdsLog
import connectivity.NetworkType
import net.rentarex.NetworkMonitor
import tasks.TaskExecutors
import tasks.Tasks
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal object NeloCrashReporter {
    val LOG_TAG: String = NeloCrashReporter::class.java.simpleName
    private val reporting = AtomicBoolean(false)
    val eventSink = BreadcrumbRecorder()

    val plugins = CopyOnWriteArrayList<Subscriber>()

    /**
     * Returns the first plugin that is an instance of klass, or null when none is.
     */
    fun firstOfType(klass: Class<*>): Subscriber? {
        return plugins.filter {
            klass.isInstance(it)
        }.firstOrNull()
    }

    fun reportCrash(th: Throwable) {
        val activity = firstOfType(
            ActivityHolder::class.java
        )?.let { (it as ActivityHolder).activityRef?.get() }
        // A live Activity from ActivityHolder is preferred. If there is none, the stored
        // application context is used.
        val context = activity ?: run {
            val context: Context? = SdkState.applicationContext
            context
        }
        if (context == null) {
            AdsLog.w(LOG_TAG, "Failed to report the crash log. context is null.")
            return
        }
        // Only report when a stack frame of the throwable chain belongs to the SDK or the module's packages
        val filteredReportOptionList =
            ReportModuleLoader.getReportOptions().filter { reportOptions ->
                val prefixes = reportOptions.basePackages
                var currentThrowable: Throwable? = th
                var previousThrowable: Throwable? = null
                // The loop walks the cause chain. Comparing with the previous throwable stops it
                // when a throwable is its own cause.
                while (currentThrowable != null && currentThrowable != previousThrowable) {
                    for (stackTraceElement in currentThrowable.stackTrace) {
                        val className = stackTraceElement.className
                        // "com.naver.ads." is always checked along with the option's prefixes.
                        // Example: one frame in com.naver.ads.foo.Bar makes every option pass.
                        val match = listOf("com.naver.ads.").plus(
                            prefixes.toList()
                        ).firstOrNull {
                            className.startsWith(it, false)
                        }
                        if (match != null) {
                            return@filter true
                        }
                    }
                    previousThrowable = currentThrowable
                    currentThrowable = currentThrowable.cause
                }
                return@filter false
            }
        val latchSize = filteredReportOptionList.size
        // With no matching options the count is zero, so the await below returns at once.
        val latch = CountDownLatch(latchSize)
        for (reportOptions in filteredReportOptionList) {
            val crashLogBuilder = CrashDumpBuilder(
                context, th
            )
            SdkState.fetchConfig().continueWith(
                NeloReportWriter(
                    prefix = "nelo_crash_log_",
                    reportOptions = reportOptions,
                    crashLogBuilder
                )
            ).addOnSuccessListener(
                tasks.OnSuccessListener {
                    val neloEvent = it
                    // Offline means no send and no callback, so the latch is counted down here to
                    // keep the wait from running out.
                    if (NetworkMonitor.getNetworkType() == NetworkType.NETWORK_TYPE_OFFLINE) {
                        AdsLog.e(LOG_TAG, "Failed to report the crash log. network is unreachable.")
                        latch.countDown()
                        return@OnSuccessListener
                    }
                    val task = Tasks.call(
                        NeloSendCallable(
                            neloEvent.neloUrl,
                            neloEvent.requestBody
                        )
                    )
                    // ReportCallback receives the latch along with the file name of this crash
                    // log.
                    task.addOnCompleteListener(
                        ReportCallback(
                            listOf(neloEvent.fileName),
                            latch
                        ),
                        TaskExecutors.getDeferredExecutor()
                    )
                }
            ).addOnFailureListener(
                tasks.OnFailureListener {
                    // A failed config fetch or log write still counts down, so it does not hold
                    // the wait until timeout.
                    latch.countDown()
                }
            )
        }
        try {
            val timeout: Long = 500
            // await returns true only when every matched option has counted down within 500 ms.
            if (latch.await(timeout, TimeUnit.MILLISECONDS)) {
                return
            }
            AdsLog.e(LOG_TAG, "Failed to report the crash log. timeout.")
        } catch (e: InterruptedException) {
            // This restores the interrupt flag that InterruptedException cleared, so callers
            // further up can still see it.
            Thread.currentThread().interrupt()
        }
    }
}
