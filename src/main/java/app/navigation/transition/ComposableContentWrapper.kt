/*
 * Adapts a ComposableLambda to the four-argument callback type used for navigation content,
 * forwarding every argument unchanged except the final Int.
 */
package app.navigation.transition

import androidx.compose.runtime.Composer
import app.animation.FilterRegionSection
import app.compose.ComposableLambda
import app.function.CompletionCallback
import app.navigation.NavBackStackEntry

class ComposableContentWrapper(val content: ComposableLambda) :
    CompletionCallback<FilterRegionSection, NavBackStackEntry, Composer, Int, Unit> {
    override operator fun invoke(filterRegionSection: FilterRegionSection, backStackEntry: NavBackStackEntry, composer: Composer, i: Int) {
        // Masking with 0x7e keeps only bits 1 to 6, so 0xFF becomes 0x7E and 0x81 becomes 0.
        content.invoke(filterRegionSection, backStackEntry, composer, i and 0x7e)
    }
}
