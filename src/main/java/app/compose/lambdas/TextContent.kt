/*
 * Passes text, with every other argument left at zero, null or false, to f1.h4_2.b, or skips the
 * group when composer.y returns false.
 */
package app.compose.lambdas

import androidx.compose.runtime.*

import androidx.compose.runtime.Composer

class TextContent(val text: String) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.y(changed and 1, changed and 3 != 2)) {
            f1.h4_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
