/*
 * Runs one of three behaviours chosen by kind. Kind 0 forwards to AdEventHandler.a, kind 1 shows a
 * message dialog on a keyword search screen, and every other kind handles a Retrofit response.
 */
package ads

import app.interest.InterestCorpUtils
import app.search2.AlertDialogFactory
import app.util.Logger2
import com.tellania.app.ui.search.ActKeywordSearch
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.off.AdEventHandler
import com.tnkfactory.ad.off.AdEventListener
import retrofit2.Response

// Single-argument callback whose behaviour is selected by kind.
@Suppress("UNCHECKED_CAST")
class ResultFunction(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> AdEventHandler.a(target as AdEventListener, p1 as TnkError)
            1 -> {
                val act = target as ActKeywordSearch
                val message = p1 as String
                if (!act.isFinishing) {
                    // An empty message or a finishing activity shows nothing, and each message
                    // gets a newly built dialog.
                    if (message.isNotEmpty()) {
                        AlertDialogFactory(act).createMessage(message)
                            .show()
                    }
                }
                Unit
            }

            else -> {
                // The callback target may be null; the response is then still processed, but no
                // callback runs.
                val callback = target as ((Response<*>) -> Unit)?
                val response = p1 as Response<*>
                if (response.isSuccessful) {
                    Logger2.printDebug("data :: " + response.body())

                    // The body is cast to Int?, so a body of any other type throws
                    // ClassCastException. A null body leaves currentPage unchanged, and a body of
                    // 3 sets it to 3.
                    val todayCompleteEventCount: Int? = response.body() as Int?

                    if (todayCompleteEventCount != null) {
                        InterestCorpUtils.currentPage = todayCompleteEventCount

                        Logger2.printDebug("todayCompleteEventCount :: " + InterestCorpUtils.currentPage)
                    }
                    // The callback runs only for 2xx responses and after currentPage is updated,
                    // so it sees the new value.
                    callback?.invoke(response)
                } else {
                    "모니 정보 조회 실패: HTTP ${response.code()} - ${response.message()}"
                }
                Unit
            }
        }
}
