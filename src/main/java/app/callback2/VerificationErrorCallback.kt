/*
 * Every error, whatever its type and whatever kind was given, produces the same fixed message; the
 * Throwable itself goes only to Logger2.reportError.
 */
package app.callback2

import app.util.Logger2

/**
 * A failed phone verification request (no answer from the server): the error is reported and the
 * caller gets false with the network message, as NetworkErrorHandler does for the join.
 */
class VerificationErrorCallback(private val onResult: (Boolean, String?) -> Unit, private val kind: Int) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Logger2.reportError(error)
        onResult(false, "네트워크 오류가 발생했습니다.")
    }
}
