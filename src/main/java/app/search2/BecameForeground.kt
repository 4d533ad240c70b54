/*
 * Carries how long the app was in the background and an optional intent.
 */
package app.search2

import android.content.Intent

data class BecameForeground(
    val durationInBackgroundTime: Long,
    val storageIntent: Intent?,
)
