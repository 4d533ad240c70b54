/*
 * A one-argument callback whose behaviour depends on mode. Mode 0 casts target to a TextView and
 * param to a String, then shows that string as HTML. Any other mode casts both values and returns
 * UserJavascriptInterfaceBase.m. setHtmlText creates it with mode 0.
 */
package app.binding

import android.text.Html
import android.widget.TextView
import com.braze.BrazeUser
import com.braze.enums.NotificationSubscriptionType
import com.braze.ui.UserJavascriptInterfaceBase

class HtmlTextSetter(
    val target: Any,
    val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        if (mode == 0) {
            // shows the translated text as HTML, turning line breaks into <br>
            val tv = target as TextView
            val raw = param as String
            // An empty string skips HTML parsing, so the view's text is cleared.
            val spanned = if (raw == "") {
                ""
            } else {
                var html = raw
                try { html = raw.replace("\n", "<br>") }
                catch (e: Exception) { }
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            }
            tv.setText(spanned)
        } else {
            val mockView = target as NotificationSubscriptionType
            val textView = param as BrazeUser
            return UserJavascriptInterfaceBase.m(mockView, textView)
        }
        return Unit
    }
}
