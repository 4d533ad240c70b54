/*
 * Dialog button handler that acts the same for any button: it dismisses the dialog, then opens the
 * link's storeUrl, or falls back to DeviceInfo.openPlayStore with message when link or its
 * storeUrl is null or empty.
 */
package app.ui.base

import android.content.DialogInterface
import android.net.Uri
import app.startup.data.CalvabexMenuData
import app.util.DeviceInfo
import app.web.UriLauncher

class UrlOpenClickListener(
    private val link: CalvabexMenuData?,
    private val host: BaseWebActivity,
    private val message: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (link?.storeUrl?.isNotEmpty() == true) {
            UriLauncher.open(host.activityContext, Uri.parse(link?.storeUrl))
        } else {
            DeviceInfo.openPlayStore(host.activityContext, message)
        }
    }
}
