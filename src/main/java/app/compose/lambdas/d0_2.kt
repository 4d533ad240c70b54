package app.compose.lambdas

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** Source-form name of material3's Icon that the velvefen buttons call (f1.d0_2 is the lowered one). */
object d0_2 {
    @Composable
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color) =
        Icon(painter, contentDescription, modifier, tint)
}
