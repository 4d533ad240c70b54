package app.home

import com.tellania.app.R
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.map.ActInterestCorpMap
import com.tellania.app.ui.search.ActDetailSearch
import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.AddToSubscriptionGroupStep
import app.util.Logger2
import app.util.ToastMaker
import app.code.viewmodel.SearchHomeViewModel

/**
 * Dispatches on caseIndex; target and arg must match the types that case casts to, or the cast
 * throws.
 */
class EventCallback(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            // Home screen change event
            0 -> {
                val main = target as ActMain
                Logger2.debugLog("HomeScreenChange")
                main.needsMainFragmentChange = true
                return Unit
            }

            // Shows the error and closes the detail search screen
            1 -> {
                val activity = target as ActDetailSearch
                // arg must be a Throwable; a null message falls back to the generic error string.
                val throwable = arg as Throwable
                val context = activity.activityContext
                val message = throwable.message
                    ?: activity.activityContext.getString(R.string.error_502)
                ToastMaker.makeText(context, message).show()
                activity.activityContext.finish()
                return Unit
            }

            2 -> {
                (target as SearchHomeViewModel).setHeaderVisible(true)
                return Unit
            }

            // Forwards the layout coordinates to the optional callback
            3 -> {
                (target as Function1<Any?, Any?>?)?.invoke(arg)
                return Unit
            }

            4 -> {
                // Unlike the other cases, this returns the step's result instead of Unit.
                return AddToSubscriptionGroupStep.a(target as String, arg as BrazeUser)
            }

            else -> {
                val map = target as ActInterestCorpMap
                val event = arg as Throwable
                Logger2.errorLog("error :: $event")
                // Clears isRequesting and shows the header again after the failure.
                map.isRequesting = false
                map.viewModel.setHeaderVisible(true)
                return Unit
            }
        }
    }
}
