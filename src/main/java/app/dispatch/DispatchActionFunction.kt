/*
 * Turns one object and a kind code into a one-argument callback: kind 0 passes the argument to a
 * static helper on the filter dialog and returns its result, kind 1 builds a message dialog from
 * the argument text, and every other kind stores the argument as a pending home target on the main
 * activity. The casts are unchecked, so target and arg must match the kind or a ClassCastException
 * is thrown.
 */
package app.dispatch

import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.main.ActMain
import com.tnkfactory.ad.basic.TnkFilterDialog
import app.search2.AlertDialogFactory
import app.navigation.events.HomeTarget
import app.util.Logger2

class DispatchActionFunction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val dialog = target as TnkFilterDialog
                return TnkFilterDialog.a(dialog, arg as Boolean?)
            }
            1 -> {
                val activity = target as ActLogin
                val translatedMessage = arg as String
                AlertDialogFactory(activity.activityContext).createMessage(translatedMessage)
            }
            else -> {
                val activity = target as ActMain
                val target = arg as HomeTarget
                Logger2.printDebug("MainGoHome")
                // The target is only stored along with the pending-resume flag; nothing here
                // navigates.
                activity.hasPendingResume = true
                activity.pendingPageEvent = target
            }
        }
        // Kind 1 and the fallback kind return Unit; only kind 0 returns a computed value.
        return Unit
    }
}
