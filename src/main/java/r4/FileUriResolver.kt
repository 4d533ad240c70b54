/*
 * Only a URI with the file scheme resolves; toFile throws IllegalArgumentException for any other
 * scheme.
 */
package r4

import android.net.Uri
import androidx.core.net.toFile
import java.io.File

/** androidx.core.net's Uri.toFile (a file: URI's file) under the name the capture code calls. */
object FileUriResolver {
    @JvmStatic
    fun resolve(uri: Uri): File = uri.toFile()
}
