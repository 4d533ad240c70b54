/*
 * Any button press, whatever its which value, only dismisses the dialog and leaves the screen's
 * state as it was.
 */
package app.ui.callbacks2

import android.content.DialogInterface
import com.tellania.app.ui.login.ActLogin

/**
 * The OK of a login error message (LoginErrorCallback kind 0): closes the message and leaves the
 * login form as it is.
 */
class LoginMessageCallback(private val login: ActLogin) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
