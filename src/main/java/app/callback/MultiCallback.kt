/*
 * Acts as one callback object whose work depends on the integer kind given at construction. Each
 * branch casts the stored target to the type it expects and may cast the argument too, then
 * returns Unit. Kinds 0 to 4 each have their own branch: a filter item update, running a stored
 * lambda, marking the translator ready, hiding the soft keyboard, or turning a Retrofit response
 * into a call/SMS service start. Any other kind invalidates an action mode. The target must match
 * the chosen kind, because a wrong type fails only when invoke runs.
 */
package app.callback

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.pelbevel.ResponsePelbeVel
import app.recent.LoginPreferences
import styleables.PrefsHelper
import app.toolbar.ActionModeHost
import app.translate.WebViewTranslator
import app.util.Logger2
import com.tellania.app.receiver.CallSMSReceiver
import com.tellania.app.ui.search.ActCodeSearchPopup
import retrofit2.Response
import v2.FilterController

class MultiCallback(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The receiver parameter is not kept: the context becomes the target and the kind is fixed at
     * 4, so every call goes to the response branch.
     */
    constructor(
        receiver: CallSMSReceiver,
        context: Context,
    ) : this(context, 4)

    /**
     * Every branch yields Unit, so callers never get a meaningful return value.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        //block 0
        0 -> {
            val controller = target as FilterController
            FilterController.FilterItem.update(
                arg as FilterController.FilterItem,
                controller,
                0,
                0,
            )
            Unit
        }

        //block 1
        1 -> {
            val task = target as (() -> Unit)
            task.invoke()
            Unit
        }

        //block 2
        2 -> {
            val sourceLangCode = target as String

            Logger2.printDebug("ko to $sourceLangCode Model downloaded successfully. Okay to start translating.")

            // The ready flag is set before the listener is notified; when laboratoryActivity is
            // null, only the flag changes.
            WebViewTranslator.ready = true

            Logger2.printDebug("Calling operation complete listener")
            val listener = WebViewTranslator.laboratoryActivity
            listener?.showOperation()
            Unit
        }

        //block 3
        3 -> {
            val fragment = (target as ActCodeSearchPopup)
            Logger2.printTagged("ActCodeSearchPopup", "HideKeyboard")
            // If the view model does not record the keyboard as visible, this branch only logs.
            if (fragment.mViewModel.keyboardVisible) {
                val appCompatActivity = fragment.activityContext
                // Failures from the service lookup or from hiding the keyboard are caught and
                // printed, so this branch never throws from here.
                try {
                    val inputMethodManager =
                        appCompatActivity.getSystemService("input_method") as InputMethodManager
                    val currentFocus = appCompatActivity.currentFocus
                    // Without a focused view there is no window token to pass, so the keyboard is
                    // left alone.
                    if (currentFocus != null) {
                        inputMethodManager.hideSoftInputFromWindow(
                            currentFocus.windowToken,
                            0,
                        )
                        currentFocus.clearFocus()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Unit
        }

        //block 4
        4 -> {
            val context = (target as Context)

            val response = arg as Response<*>

            // Unsuccessful responses and null bodies are ignored.
            if (response.isSuccessful) {
                (response.body() as ResponsePelbeVel?)?.let { body ->
                    val item = body.pelbeVelStateType ?: ""
                    when (item) {
                        "JOB_CHEAT" -> {
                            // The service starts in mode 1 only when the SETTING_SAGI_CALL_INFO
                            // preference is true (default false) and the user is not a logged-in
                            // corp type 1 user. For example, a logged-in corp type 1 user is
                            // skipped even with the preference on.
                            if (!(LoginPreferences.isLoggedIn(context) && LoginPreferences.getCorpType(
                                    context
                                ) == 1)
                                && PrefsHelper.prefs(context)
                                    .getBoolean("SETTING_SAGI_CALL_INFO", false)
                            ) {
                                CallSMSReceiver.startCallSmsService(
                                    context, 1,
                                    body.labelContext ?: ""
                                )
                            }
                        }

                        "APPLY" -> {
                            // This is the reverse of the case above: only logged-in corp type 1
                            // users qualify, and the service starts in mode 3.
                            if (LoginPreferences.isLoggedIn(context) && LoginPreferences.getCorpType(
                                    context
                                ) == 1
                            ) {
                                // The preference key carries the login ID, so each account has its
                                // own toggle. For example, ID "abc" gives
                                // "SETTING_JIWON_CALL_INFO_abc".
                                val key =
                                    "SETTING_JIWON_CALL_INFO_" + LoginPreferences.getLoginId(
                                        context
                                    )
                                if (PrefsHelper.prefs(context).getBoolean(key, false)) {
                                    CallSMSReceiver.startCallSmsService(
                                        context, 3,
                                        body.labelContext ?: ""
                                    )
                                }
                            }
                        }

                        "COMPANY_MEMBER" -> if (LoginPreferences.isLoggedIn(context)) {
                            LoginPreferences.getCorpType(context)
                        }

                        else -> {
                        }
                    }
                }
            }
            Unit
        }

        //block default
        else -> {
            // Reached for any kind outside 0 to 4. A null actionMode means nothing is invalidated.
            val holder = (target as ActionModeHost).actionMode
            holder?.invalidate()
            Unit
        }
    }
}
