/*
 * Function object whose kind 0 escapes a string for literal use in a regex. Any other kind handles
 * a routed error, unwrapping UndeliverableException first. I/O and interruption errors are
 * dropped, and null-pointer, argument and state errors go to the current thread's
 * uncaught-exception handler. All other errors are logged as a warning only when AppPrefs.enabled
 * is false.
 */
package app.translate

import android.util.Log
import app.data.AppPrefs
import io.reactivex.rxjava3.exceptions.UndeliverableException
import java.io.IOException
import java.net.SocketException

// kind 0: 정규식 이스케이프, 그 외: 전달되지 못한 예외 처리
class RxErrorHandler(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val p = arg as String
                return Regex.escape(p)
            }
            else -> {
                var error: Throwable? = arg as Throwable
                if (error is UndeliverableException) {
                    // The wrapped cause, not the wrapper, decides which branch runs.
                    error = error.cause
                }
                
                // SocketException is itself an IOException, so the first branch would match it
                // without being listed.
                when (error) {
                    is IOException, is SocketException -> { /* ignore */ }
                    is InterruptedException -> { /* ignore */ }
                    is NullPointerException, is IllegalArgumentException -> {
                        // Hands the error to the thread's uncaught-exception handler as if it had
                        // been thrown there.
                        Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), error)
                    }
                    is IllegalStateException -> {
                        Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), error)
                    }
                    else -> {
                        val message = error!!.stackTraceToString()
                        // Logged only while AppPrefs.enabled is false; otherwise the error is
                        // dropped without output.
                        if (!AppPrefs.enabled) {
                            try {
                                Log.w("Undeliverable exception received, not sure what to do", message)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
