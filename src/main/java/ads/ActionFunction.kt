/*
 * Runs one of four behaviours, fixed by kind at construction, after casting the stored target and
 * the argument to the types that branch expects; a mismatched pair throws ClassCastException when
 * invoked. Kind 0 forwards both values to a tnkfactory helper, kind 1 clears focus, kind 2 runs a
 * stored offerwall key as JavaScript and then resets it, and every other kind handles a login
 * response. OfferwallHolder.offerwallKey is shared state that kind 2 both reads and clears.
 */
package ads

import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import api.model.ErrorBody
import app.obvavik.CloseAdEvent
import app.obvavik.OfferwallHolder
import app.util.ToastMaker
import app.ui.callbacks2.SelectionClickListener
import app.util.Logger2
import com.tellania.app.R
import com.tellania.app.ui.common.ActCommonWebView
import com.tellania.app.ui.login.ActLoginExecution
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.off.AdEventListener
import java.lang.reflect.Type
import login.oauth.FilterJobSection
import retrofit2.Response

// Single-argument callback whose behaviour is selected by kind.
@Suppress("UNCHECKED_CAST")
class ActionFunction(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? =
        when (kind) {
            // This is the only kind here that returns the helper's own result instead of Unit.
            0 -> com.tnkfactory.ad.off.n_2.a(target as AdEventListener, p1 as TnkError)
            1 -> {
                val controller = target as FocusManager
                // The cast still checks that p1 is the tap's Offset, although it is never read.
                val event = p1 as Offset
                // Passing false does not force the clear, so a node that has captured focus keeps
                // it.
                controller.clearFocus(false)
                Unit
            }

            2 -> {
                val act = target as ActCommonWebView
                val event = p1 as CloseAdEvent
                // The script runs only when a key is stored, and the key itself is passed as the
                // script text.
                OfferwallHolder.offerwallKey?.let { key ->
                    Logger2.printDebug("CloseTNKAd event bus")

                    act.getWebView()?.runJavascript(key)
                }

                Logger2.printDebug("resetCloseCallbackFunc")
                // The key is reset on every close event, even when none was stored, so a later
                // close event cannot run an old script again.
                OfferwallHolder.offerwallKey = null
                Unit
            }

            else -> {
                val act = target as ActLoginExecution
                val response = p1 as Response<*>
                // The whole response is ignored for a finishing or dead activity, because showing
                // an AlertDialog there can fail with a window token error.
                if (!act.getActivityContext().isFinishing && act.isActivityAlive()) {
                    // Retrofit counts any 2xx code as successful, whatever the body holds.
                    if (response.isSuccessful) {
                        act.finishWithResult(true, -1)
                    } else {
                        // The toast below always shows this resource text, because it is shown
                        // before the error body is parsed.
                        var errMsg =
                            act.getActivityContext().getString(R.string.error_306)

                        FilterJobSection().execute(ActLoginExecution.LoginCallbackListener())
                        ToastMaker.makeText(act.getActivityContext(), errMsg).show()
                        // A missing error body gives null here. Gson then returns null for it, so
                        // the resource text is kept.
                        val errorBody = response.errorBody()?.string()
                        val type: Type = object : TypeToken<ErrorBody>() {}.type
                        // Malformed JSON is caught here, and Gson's JsonSyntaxException is a
                        // subclass of this exception, so the fallback message is used.
                        val errMsgData: ErrorBody? = try {
                            Gson().fromJson<ErrorBody>(errorBody, type)
                        } catch (e: JsonParseException) {
                            null
                        }
                        Logger2.printDebug("errorBodyData.message :: " + errMsgData?.message)
                        val message = errMsgData?.message
                        if (message != null) {
                            errMsg = message
                        }
                        val positiveName = act.getActivityContext().getString(R.string.btn_ok)
                        // The dialog cannot be cancelled, so only the positive button, handled by
                        // SelectionClickListener(act, 0), closes it.
                        AlertDialog.Builder(act.getActivityContext())
                            .setTitle(null)
                            .setCancelable(false)
                            .setMessage(errMsg)
                            .setPositiveButton(
                                positiveName,
                                SelectionClickListener(act, 0)
                            )
                            .setNegativeButton(null, null)
                            .show()
                    }
                }
                Unit
            }
        }
}
