/*
 * Divides by the current font scale so that the scaling cancels out: at fontScale 1.3,
 * 13.nonScaledSp is 10 sp, which draws as large as 13 sp does at scale 1.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size in sp that does not grow with the system font scale (e.g. an emoji icon). */
val Int.nonScaledSp: TextUnit
    @Composable
    @ReadOnlyComposable
    get() = (this / LocalDensity.current.fontScale).sp
