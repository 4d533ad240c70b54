/*
 * Wraps five unrelated one-argument callbacks behind a single Function1 so each can be handed out
 * as a lambda. The constructor fixes both the receiver and the branch, and invoke casts both
 * target and argument to the types that branch needs. Codes 0 to 3 select fixed branches and any
 * other code falls to the map branch. A target or argument of the wrong type makes the cast throw.
 */
package app.ui.callbacks2

import com.tellania.app.ui.login.ActLogin
import app.util.Logger2
import app.search2.AlertDialogFactory
import app.search2.RefreshEvent
import app.ui.base.BaseWebActivity
import app.code.viewmodel.SearchHomeViewModel2
import app.interest.MapFragment

class BaseLambdaDispatcher(
    @JvmField val target: Any?,
    @JvmField val selectCode: Int,
) : Function1<Any?, Unit> {

    // selectCode picks which of the bundled callbacks runs against target
    override fun invoke(p1: Any?): Unit = when (selectCode) {
        0 -> run {
            val activity = target as ActLogin
            val errMsg = p1 as String
            ActLogin.NO_SELECTION
            // The error text from p1 is shown as a message dialog built on the activity's own
            // context.
            AlertDialogFactory(activity.activityContext).createMessage(errMsg)
            Unit
        }

        1 -> run {
            val callback = target as y.j0_2<Any?>
            // Only a v1.StateObjectImpl argument gets o(4) before it is passed on. Any other value reaches d
            // unchanged, null included.
            if (p1 is v1.StateObjectImpl) {
                (p1 as v1.StateObjectImpl).o(4)
            }
            callback.d(p1)
            Unit
        }

        2 -> run {
            val activity = target as BaseWebActivity
            val it = p1 as RefreshEvent
            BaseWebActivity.MODE_DEFAULT
            Logger2.debug("BaseActivity", "onRefresh")
            // Page id, extra parameter and refresh flag from the event go straight through to
            // onApiFailure.
            activity.onApiFailure(it.pageID, it.addParam, it.thisRefresh)
            Unit
        }

        3 -> run {
            val viewModel = target as SearchHomeViewModel2
            val it = p1 as Throwable
            // The throwable is not inspected, so any error makes the header visible.
            viewModel.setHeaderVisible(true)
            Unit
        }

        else -> run {
            val mapFragment = target as MapFragment
            val it = p1 as String
            mapFragment.mapViewModel.isMapExpanded = true
            mapFragment.updateMapLayout()
            Unit
        }
    }
}
