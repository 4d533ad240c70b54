/*
 * Acts as one callback that picks its behaviour from caseIndex and casts value, firstArg and
 * secondArg to the types that branch expects, so a wrong pairing fails with ClassCastException.
 * Index 0 handles a failed phone verification request on a JoinViewModel, and index 1 fills a
 * Compose semantics receiver. Every other index handles a search-conditions response for an
 * ActCodeSearchPopup.
 */
package app.callback2

import android.os.Bundle
import app.audience.SearchConditions
import app.search2.SearchCodeStore
import app.util.Logger2
import androidx.compose.ui.semantics.contentDescription
import com.tellania.app.ui.search.ActCodeSearchPopup
import retrofit2.Response

class DispatchLambda(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val firstArg: Any? = firstArg
        val secondArg: Any? = secondArg
        when (caseIndex) {
            0 -> {
                // Verification request failed with a network error
                val throwable = value as Throwable
                val v = firstArg as JoinViewModel
                val onResult = secondArg as AdParam
                Logger2.reportError(throwable)
                // The alert state, the join error event and then onResult(false, null, message)
                // run in this order, so the dialog state is already set when the caller learns of
                // the failure.
                v.showAlertDialog(title = "", message = "네트워크 오류가 발생했습니다.")
                v.triggerJoinError()
                onResult.invoke(false, null, "네트워크 오류가 발생했습니다.")
                return kotlin.Unit
            }
            1 -> {
                // Semantics block: traversal index, text and click action
                val message = value as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                val email = firstArg as String
                val onSuccess = secondArg as Function0<*>
                message.b(f3.b0_2.t, 1.0f)
                // The caller's string becomes the node's content description, so accessibility
                // services read it out.
                message.contentDescription = email
                val callback = f1.h1_2(0, onSuccess)
                message.b(f3.o_2.b, f3.a_2(null, callback))
                return kotlin.Unit
            }
            else -> {
                val response = value as Response<*>
                val popup = firstArg as ActCodeSearchPopup
                val intentExtras = secondArg as Bundle
                // A successful response with a null body does nothing: no codes are stored, no
                // fragment is shown and the popup stays open.
                if (response.isSuccessful) {
                    val searchConditions = response.body() as SearchConditions?
                    if (searchConditions != null) {
                        // The codes are stored first, so they are already in SearchCodeStore by
                        // the time showFragment runs.
                        SearchCodeStore.storeSearchCodes(searchConditions)
                        popup.showFragment(intentExtras, "")
                    }
                } else {
                    // Every unsuccessful status, whatever its code, shows the same error_502 text
                    // and then finishes the popup.
                    val message = popup.getActivityContext().getString(com.tellania.app.R.string.error_502)
                    popup.showMessageAndFinish(message)
                }
                return kotlin.Unit
            }
        }
    }
}
