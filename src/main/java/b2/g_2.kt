/*
 * Gives Java callers a static form of the Modifier.clip extension, chaining onto the modifier
 * passed in.
 */
package b2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Short name of Compose UI's ClipKt: a clips to a shape. */
object g_2 {
    @JvmStatic
    fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
