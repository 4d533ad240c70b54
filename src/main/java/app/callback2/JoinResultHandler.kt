package app.callback2

import com.tellania.app.ui.join.JoinActivity
import app.navigation2.Navigator

class JoinResultHandler(private val activity: JoinActivity) : Function2<Boolean, String?, Unit> {
    override fun invoke(
        isJoin: Boolean,
        phone: String?
    ) {
        // Only a successful join continues to login, passing the email text as linkJson and the
        // phone text as a char array.
        if (isJoin) {
            val id = activity.viewModel.email.text.value
            val pw = activity.viewModel.phone.text.value.toCharArray()
            Navigator.openLoginExecution(
                activity,
                linkJson = id,
                comment = pw,
                isAfter = activity.viewModel.isAfter,
                isRequestPending = activity.viewModel.pendingRequest
            )
        }
    }
}
