/*
 * Combines a Koin view-model definition and a state-saving step in one two-argument lambda
 * selected by branch; the file-level suppression lets the code reference TextFieldScrollerPosition
 * members that are normally not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import android.app.Application
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition
import app.api2.ApiManager
import app.tellania.albamonz.TellaniaZViewModel2 as ZonePageViewModel
import org.koin.core.scope.Scope

/** Branch 0 creates the view model; any other branch saves a scroller position as a list. */
class ComposeStateDefinition(
    val branch: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? =
        when (branch) {
            0 -> {
                val scope = first as Scope
                ZonePageViewModel(scope.get<Application>(), scope.get<ApiManager>())
            }
            else -> {
                // Only second is read in this branch; the position becomes its offset followed by
                // a vertical flag, for example [12.5, true].
                val position = second as TextFieldScrollerPosition
                listOf(position.offset, position.orientation == Orientation.Vertical)
            }
        }
}
