/*
 * Opens the owner item's url with an ACTION_VIEW intent, falling back to item.detail's url when
 * the first is null or empty.
 */
package app.ui.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * URL 이 비어 있으면 대체 URL 을 사용해 브라우저로 열기
 *
 */
class UrlClickListener(
    val owner: MsaGeneralService,
    val context: Context
) : View.OnClickListener {

    override fun onClick(v: View) {
        val owner = owner
        val context = context
        val groupIndex = owner.item.url
        // If item.url is null, the safe call makes the when subject null, so the else branch runs
        // just as it does for an empty string.
        val url: String? = when (groupIndex?.isNotEmpty()) {
            true -> groupIndex
            else -> owner.item.detail?.url
        }
        val endUrl = url.orEmpty()
        // If both URLs are missing, the intent gets an empty string; any exception from
        // startActivity ends the click quietly.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(endUrl)))
        } catch (e: Exception) {
            return
        }
    }
}
