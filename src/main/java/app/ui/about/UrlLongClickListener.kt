/*
 * Long-press handler that opens item.url with an ACTION_VIEW intent, with no fallback to the
 * detail URL.
 */
package app.ui.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * URL 을 브라우저로 열기
 *
 */
class UrlLongClickListener(
    val owner: MsaGeneralService,
    val context: Context
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val owner = owner
        val context = context

        val groupIndex = owner.item.url.orEmpty()
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(groupIndex)))
        } catch (e: Exception) {
            return true
        }
        // Returns true on both paths, which consumes the long press so no ordinary click follows
        // it.
        return true
    }
}
