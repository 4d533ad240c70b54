/*
 * Used when the login request fails. The error is not passed on: the flow continues through
 * handlePasswordChange, whose flag is true only when passChgStat equals "y" ignoring case, and a
 * debug line is logged.
 */
package app.ui.callbacks2

import app.util.Logger2
import com.tellania.app.ui.login.ActLoginExecution
import member.LoginData
import java.util.Locale

class LoginErrorHandler(
    private val execution: ActLoginExecution,
    private val info: LoginData,
    private val source: String
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        val observer = info
        var ok = false
        if (observer.passChgStat != null) {
            ok = observer.passChgStat?.lowercase(Locale.ROOT) == "y"
        }
        execution.handlePasswordChange(ok, source, observer)
        Logger2.printDebug("braze :: sendBrazeAlarmState exception")
    }
}
