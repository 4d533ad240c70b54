/*
 * Opens a system chooser to share the exported zip at the given URI, using the fragment's
 * export-to string as its title.
 */
package ad.mediation

import android.content.Intent
import android.net.Uri
import com.tellania.app.R

internal class ShareLauncher(private val fragment: AdInspectorFragment) :
    (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/zip"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Receiving apps need this grant to read the file behind the URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        with(fragment) {
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    getString(R.string.gfp__ad__inspector_export_to)
                )
            )
        }
    }
}
