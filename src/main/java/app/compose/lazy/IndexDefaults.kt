/*
 * Default index of 0; loading the object also calls SizeSpecs.create once.
 */
package app.compose.lazy

import units.SizeSpecs

internal object IndexDefaults {
    @JvmField
    val DEFAULT_INDEX = 0

    init {
        SizeSpecs.create(0, 0, 5)
    }
}
