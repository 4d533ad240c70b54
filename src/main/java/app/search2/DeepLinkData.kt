/*
 * Wraps one deep-link Uri as an immutable data value.
 */
package app.search2

import android.net.Uri

data class DeepLinkData(val deepLinkUri: Uri)
