/*
 * Opens the main home screen with login move data that carries the given url as the destination
 * after login; the footer view's context is cast to AppCompatActivity, so the view must be hosted
 * in one.
 */
package app.dialog

import androidx.appcompat.app.AppCompatActivity
import app.login.LoginAfterMoveMenu
import app.login.LoginMoveData
import app.navigation2.Navigator
import com.tellania.app.ui.footer.FooterView

class FooterLoginAction(private val footerView: FooterView, private val url: String?): () -> Unit {
    override fun invoke() {
        footerView.context.let { context ->
            val moveMenu = LoginAfterMoveMenu(moveUrl = url)
            val moveData = LoginMoveData(moveMenu, null)
            Navigator.openMainHome(context as AppCompatActivity, false, loginMoveData = moveData)
        }
    }
}
