/*
 * Click handler that shows the owner's backgroundColor value as an HTML alert dialog, with links
 * made clickable once the dialog is shown.
 */
package app.ui.about

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

/**
 * 첫 번째 특수 버튼의 HTML 내용을 다이얼로그로 표시
 *
 */
class AboutTextClickListener(
    val owner: AboutHeaderItem,
    val context: Context
) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = context
        val options = owner.info
        // Checked again at click time because info may have been replaced after the button was
        // bound.
        if (TextUtils.isEmpty(options.backgroundColor)) {
            return
        }

        // Exceptions from building or showing the dialog are caught, and the click is dropped.
        try {
            val dialog = androidx.appcompat.app.AlertDialog.Builder(context, 0)
                .setMessage(Html.fromHtml(options.backgroundColor.orEmpty(), Html.FROM_HTML_MODE_LEGACY))
                .create()
            dialog.show()
            dialog.findViewById<TextView?>(android.R.id.message)?.let {
                it.movementMethod = LinkMovementMethod.getInstance()
            }
        } catch (e: Exception) {
            return
        }
    }
}
