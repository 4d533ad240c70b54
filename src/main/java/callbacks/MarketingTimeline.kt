/*
 * invoke casts its argument to a Retrofit Response, logs the code and message through Logger2, and
 * returns Unit.
 */
package callbacks

import app.interest.QuareMexFragment
import app.util.Logger2
import retrofit2.Response

/**
 * An unsuccessful reply to the job map's find-moni post: nothing is shown, the HTTP code and
 * message are logged for the fragment.
 */
class MarketingTimeline(val fragment: QuareMexFragment) : (Any?) -> Any? {
    override fun invoke(reply: Any?): Any? {
        // A non-Response argument makes this cast throw ClassCastException.
        val response = reply as Response<*>
        Logger2.printDebug("requestFindMoni failed :: HTTP ${response.code()} - ${response.message()}")
        return Unit
    }
}
