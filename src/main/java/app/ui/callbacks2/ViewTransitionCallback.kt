package app.ui.callbacks2

import android.view.View
import app.search2.AlertDialogFactory
import com.tellania.app.ui.login.ActLoginExecution
import j0.q2_2
import j0.r2_2
import api.model.ErrorBody

/**
 * Callbacks chosen by [hint]: a translated login error message (0) and a disposable
 * effect that hands the view over and returns its dispose result (other values).
 */
class ViewTransitionCallback(@JvmField val hint: Int, @JvmField val target: Any, @JvmField val extra: Any) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (hint) {
            0 -> {
                val message = p0 as String
                val execution = target as ActLoginExecution
                val errorBody = extra as ErrorBody
                // The listener receives both the screen and the error body, so it can act on the
                // error after OK.
                AlertDialogFactory(execution.activityContext).createWithOk(message, ExecutionResultHandler(execution, errorBody))
                Unit
            }
            else -> {
                val holder = target as r2_2
                val view = extra as View
                val scope = p0 as i1.r0_2
                // The view is handed to holder first. The q2_2 built from the same holder and view
                // is the value this branch returns.
                holder.a(view)
                q2_2(holder, view)
            }
        }
    }
}
