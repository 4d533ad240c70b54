package app.callback2

import com.tellania.app.ui.join.JoinActivity
import app.navigation2.Navigator

class JoinResultHandler(private val activity: JoinActivity) : Function2<Boolean, String?, Unit> {
    override fun invoke(
        isJoin: Boolean,
        phone: String?
    ) {
        // Only a successful join continues to login, passing the email text as the id and the
        // password text as a char array.
        if (isJoin) {
            val id = activity.viewModel.email.value
            val pw = activity.viewModel.password.value.toCharArray()
            Navigator.openLoginExecution(
                activity,
                id = id,
                pw = pw,
                isFromOnboarding = activity.viewModel.isExpiredFlow,
                moveData = activity.viewModel.pendingRequest
            )
        }
    }
}
