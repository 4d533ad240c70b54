/*
 * Reports each uncaught crash, then hands the thread and throwable to the earlier handler, if any,
 * even when reporting throws.
 */
package app.cyvevik

import java.lang.Thread.UncaughtExceptionHandler

internal class CrashHandler(
    private val defaultHandler: UncaughtExceptionHandler?
) : UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, th: Throwable) {
        try {
            Reporter.reportCrash(th)
            defaultHandler?.uncaughtException(t, th)
        } catch (e: Throwable) {
            defaultHandler?.uncaughtException(t, th)
        }
    }
}
