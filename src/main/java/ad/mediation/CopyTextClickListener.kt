/*
 * A click handler that copies the current text of the item's more-text view to the system
 * clipboard as plain text.
 */
package ad.mediation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

internal class CopyTextClickListener(
    val context: Context,
    val adLogsHolder: FoldableAdLogItemView
) : View.OnClickListener {
    override fun onClick(v: View) {
        val clipboardText = adLogsHolder.moreTextView.text

        // If the clipboard service is unavailable, the cast yields null and the click does
        // nothing.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null) {
            // A null text is copied as an empty string rather than skipped.
            val clip = ClipData.newPlainText(
                "text copied to clipboard",
                clipboardText ?: ""
            )
            clipboard.setPrimaryClip(clip)
        }
    }
}
