/*
 * Second step of the delete dialog chain: it receives the translated delete label, translates the
 * cancel label, and then builds SavedUserDialogFunction with all the translated texts.
 */
package app.ui.callbacks2

import app.translate.WebViewTranslator
import com.tellania.app.R
import com.tellania.app.ui.login.ActLogin

class ShowCancelButtonTranslation(private val login: ActLogin, private val arg1: String, private val arg2: String, private val arg3: String) : (String) -> Unit {

    override fun invoke(translatedBtnDel: String) {
        val first = login.activityContext
        val fourth = first.getString(R.string.btn_cancel)
        val test = SavedUserDialogFunction(login, arg1, arg2, arg3, translatedBtnDel)
        WebViewTranslator.translateOrCallback(fourth, test)
    }
}
