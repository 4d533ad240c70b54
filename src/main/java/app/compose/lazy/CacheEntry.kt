/*
 * Holds a key, its PaddingData, and a key-to-PaddingData map, all mutable.
 */
package app.compose.lazy

import collection.KeyMaps
import collection.MutableKeyMap

internal class CacheEntry {
    var key: Any? = null
    var content: PaddingData? = null
    val slots: MutableKeyMap<Any, PaddingData> = KeyMaps.mutableKeyMapOf()
}
