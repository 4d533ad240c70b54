/*
 * Gives Compose's text classes and a one-argument lambda type other names; each alias is the very
 * same type, so values pass between the names with no wrapping or conversion.
 */
package app.text.style

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult

/** Short names of Compose text classes as the lowered text-node code names them. */
typealias ChartPoint = AnnotatedString
typealias ChartSeries = TextLayoutInput
typealias ChartData = TextLayoutResult

/** The one-argument lambda an Rx consumer (app.callback2.WebSettingsHandler kinds 2 and 5) hands its value to. */
typealias SplashDialogBinding = (Any?) -> Any?
