/*
 * On any reply, decides from the saved login's pass-change status whether a password change is
 * pending, and passes that answer with the referrer and the saved login data to
 * handlePasswordChange.
 */
package app.ui.callbacks2

import com.tellania.app.ui.login.ActLoginExecution
import member.LoginData
import java.util.Locale

/**
 * Missing from the first commit, written from its callers (LoginResponseHandler, ConsumerDispatch
 * kind 3): the reply to sending a social login's member info after the login (kind 0). Once the
 * server has the info, the login goes on like a plain one, to the password-change check.
 */
class SocialLoginSyncCallback(
    @JvmField val execution: ActLoginExecution,
    @JvmField val kind: Int,
    @JvmField val saved: LoginData,
    @JvmField val referrer: String,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Only "y", in any letter case, marks a pending password change.
        val isPass = saved.passChgStat?.lowercase(Locale.ROOT) == "y"
        // A null passChgStat makes isPass false, so the login goes on as if no change were
        // pending.
        execution.handlePasswordChange(isPass, referrer, saved)
        return Unit
    }
}
