/*
 * First step of the chain: it receives the translated content, translates the delete label, and
 * passes both on, so the texts arrive in order: content, then delete, then cancel.
 */
package app.ui.callbacks2

import app.translate.WebViewTranslator
import com.tellania.app.R
import com.tellania.app.ui.login.ActLogin

class ShowDeleteButtonTranslation(private val login: ActLogin, private val arg1: String, private val arg2: String) : (String) -> Unit {

    override fun invoke(translatedContent: String) {
        val second = login.activityContext
        val fourth = second.getString(R.string.btn_del)
        val test = ShowCancelButtonTranslation(login, arg1, arg2, translatedContent)
        WebViewTranslator.translateOrCallback(fourth, test)
    }
}
