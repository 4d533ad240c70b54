/*
 * Caches each KClass's JVM name in a shared concurrent map, so repeated lookups skip
 * this.java.name.
 */
package reflect.names

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

@JvmField
val nameCache: ConcurrentHashMap<KClass<*>, String> = ConcurrentHashMap()

fun KClass<*>.getClassName(): String {
    val cached = nameCache[this]
    // Concurrent misses both compute and store the same name.
    if (cached == null) {
        val name = this.java.name
        nameCache[this] = name
        return name
    }
    return cached
}
