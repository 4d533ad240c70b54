/*
 * Caches one composable content lambda per item key for a lazy layout and reports content types.
 * contentFor reuses a key's cached ComposableLambda while its typeIndex and contentType stay the
 * same, and replaces the slot otherwise. SlotDisposer can clear a slot's content, which makes the
 * next contentFor call rebuild it. getContentType checks cached slots before asking the item
 * provider.
 */
package app.compose.lazy

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer
import app.tasks.SwitchTask
import collection.KeyMaps
import collection.MutableKeyMap
import composable.ComposableLambda
import host.ContentHost

internal class LazyContentCache(
    private val host: ContentHost,
    private val itemsProvider: SwitchTask
) {
    private val slotMap: MutableKeyMap<Any, Slot> = KeyMaps.mutableKeyMapOf()

    fun contentFor(typeIndex: Int, key: Any, contentType: Any?): (Composer, Int) -> Unit {
        val slot = slotMap.get(key)
        // Example: if key k is cached with typeIndex 2, a call with typeIndex 3 replaces the slot
        // and returns a new lambda.
        if (slot == null || slot.typeIndex != typeIndex || slot.contentType != contentType) {
            val newSlot = Slot(key, contentType, typeIndex)
            slotMap.set(key, newSlot)
            return newSlot.content ?: run {
                val renderer = ComposableRendererImpl(this, newSlot)
                val composable = ComposableLambda(818252804, renderer, true)
                newSlot.content = composable
                composable
            }
        }
        return slot.content ?: run {
            val renderer = ComposableRendererImpl(this, slot)
            val composable = ComposableLambda(818252804, renderer, true)
            slot.content = composable
            composable
        }
    }

    fun getContentType(key: Any?): Any? {
        if (key != null) {
            val slot = slotMap.get(key)
            if (slot != null) {
                return slot.contentType
            }
            // Falls back to the provider from itemsProvider; getIndex gives -1 for unknown keys,
            // which makes this method return null.
            val provider = itemsProvider.invoke() as LazyLayoutItemProvider
            val itemIndex = provider.getIndex(key)
            if (itemIndex != -1) {
                return provider.getContentType(itemIndex)
            }
        }
        return null
    }

    inner class Slot(
        val key: Any,
        val contentType: Any?,
        var typeIndex: Int
    ) {
        var content: ComposableLambda? = null
    }
}
