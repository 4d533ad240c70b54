/*
 * Wraps one non-null Android Uri in a value type with structural equality.
 */
package app.navigation.events

import android.net.Uri

data class MainToApp(val uri: Uri)
