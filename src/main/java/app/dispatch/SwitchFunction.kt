/*
 * Adapts five callbacks to one single-argument function chosen by kind; every branch returns,
 * kinds 2 to 4 with Unit. Kind 1 logs the exception under the tag FirebaseSessions and returns a
 * new g0_2 rather than rethrowing. The fallback keeps a Compose MutableState<Boolean> in step with
 * the arg and sends a condition event when the value turns on.
 */
package app.dispatch

import android.util.Log
import app.raltadex.filter.FilterScreens
import app.search2.LoginEvent
import analytics.SearchConditions
import app.toast.ToastHelper
import app.ui.callback.BaseViewModel
import app.util.Logger2
import com.tellania.app.R
import com.tellania.app.ui.calvabex.CalvabexMainFragment
import com.tnkfactory.ad.basic.TnkAdCpsFilterDialog
import androidx.compose.runtime.MutableState
import np.g0_2
import np.h0_2
import o5.c_2

class SwitchFunction(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val count = arg as Int
                // Returns whatever TnkAdCpsFilterDialog.a gives for the count.
                return TnkAdCpsFilterDialog.a(target as TnkAdCpsFilterDialog, count)
            }
            1 -> {
                val e = arg as c_2
                val tag = "FirebaseSessions"
                Log.w(tag, "CorruptionException in session data DataStore", e)
                // The replacement takes its first argument from target's a.a(null); the other two
                // are null.
                return g0_2(
                    (target as h0_2).a.a(null),
                    null,
                    null
                )
            }
            2 -> {
                val event = arg as LoginEvent
                Logger2.debug("BaseViewModel", "onLogInStateChanged")
                (target as BaseViewModel)
                    .updateCount(event.getSendObject(), event.isLogin())
                return Unit
            }
            3 -> {
                val fragment = target as CalvabexMainFragment
                val error = arg as Throwable
                val activity = fragment.activity
                // A detached fragment, with no activity, gets neither the header change nor the
                // toast.
                if (activity != null) {
                    fragment.getCalvabexViewModel().setHeaderVisible(true)
                    val msg = activity.getString(R.string.error_502)
                    // The same error_502 string is passed in both message positions.
                    ToastHelper.show(msg, "text", activity, msg)
                }
                return Unit
            }
            else -> {
                val value = arg as Boolean
                // isEnabled runs before setValue, so it sees the state from before this call.
                // Example: value=true while disabled sends the event and then stores true;
                // value=false sends nothing and stores false.
                if (value && !FilterScreens.isEnabled(target as MutableState<Boolean>)) {
                    SearchConditions.workHoursExcluded.send()
                }
                (target as MutableState<Boolean>).setValue(value)
                return Unit
            }
        }
    }
}
