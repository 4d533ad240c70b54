/*
 * The file-wide suppression allows reading Koin's internal root qualifier; c reads it once at
 * object load, while a_2.a reads it on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package u60

import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry

/** Stand-in for Koin's scope registry: the root scope's qualifier. */
object RootScope {
    @JvmField val c: Qualifier = ScopeRegistry.rootScopeQualifier

    object a_2 {
        @JvmStatic
        fun a(): Qualifier = ScopeRegistry.rootScopeQualifier
    }
}
