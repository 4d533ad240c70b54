/*
 * Builds Koin's index key for a type with no qualifier within the given scope.
 */
package n60

import org.koin.core.definition.indexKey
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** Stand-in for Koin's index key: the key of a type without type qualifier in the given scope. */
object IndexKeys {
    @JvmStatic
    fun a(type: KClass<*>, scopeQualifier: Qualifier): String = indexKey(type, null, scopeQualifier)
}
