/*
 * a reads color as Compose's packed bits, not as ARGB, and fills shape with it behind the
 * modifier's content.
 */
package d0

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Short name of foundation's BackgroundKt: a fills a shape with a packed colour. */
object n_2 {
    @JvmStatic
    fun a(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
