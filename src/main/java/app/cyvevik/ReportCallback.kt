/*
 * Handles the completion of a nelo report. A successful task whose response status is 200 to 399
 * causes each reported event file to be deleted, and any other outcome is logged. Afterwards the
 * latch is counted down. When invoked as hu_2.a_2, it casts the same two constructor values to
 * other types and forwards them to de_2.c.
 */
package app.cyvevik

import com.naver.ads.NasLogger
import com.naver.ads.internal.video.de_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.l4_2
import com.naver.ads.internal.video.wd_2
import net.rentarex.Response2
import tasks.OnCompleteListener2
import task.impl.DeferredTask
import java.util.concurrent.CountDownLatch

class ReportCallback(@JvmField val fileNames: Any?, @JvmField val latch: Any?) :
    OnCompleteListener2,
    hu_2.a_2 {
    override fun onComplete(task: DeferredTask<*>) {
        val fileNames = fileNames as MutableList<String>
        val latch = latch as CountDownLatch?
        val tag = NeloCrashReporter.LOG_TAG
        var result: Response2? = null

        // The result is assigned inside the condition, so a null result is handled the same way as
        // a failed task.
        if (task.isSuccessful && (task.result as Response2?).also { result = it } != null) {
            val statusCode = result!!.rawResponse.statusCode()
            // Redirects count as delivered. A 302 deletes the files, while a 404 only logs.
            if (statusCode in 200..399) {
                for (text in fileNames) {
                    if (!FileCache.deleteFile(text)) {
                        NasLogger.a_3.f(
                            tag,
                            "Failed to delete the nelo event file. fileName: $text"
                        )
                    }
                }
            } else {
                NasLogger.a_3.f(tag, "Failed to report the nelo event.")
            }
        } else {
            NasLogger.a_3.f(tag, "Failed to report the nelo event.")
        }

        // The latch is counted down after success or failure, unless something above throws first.
        if (latch != null) {
            latch.countDown()
        }
    }

    override fun invoke(value: Any?) {
        de_2.c(
            fileNames as l4_2.b_2?, latch as wd_2?, value as l4_2?
        )
    }
}
