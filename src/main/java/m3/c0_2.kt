package m3

import androidx.compose.ui.text.font.FontWeight

/** Short name of FontWeight's companion, with the two weights the screens use: e0 for titles, d0 for list text. */
object c0_2 {
    @JvmField val e0 = FontWeight.SemiBold
    @JvmField val d0 = FontWeight.Medium
}
