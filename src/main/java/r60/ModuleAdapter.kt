/*
 * Lets short-named calls register instance factories in a Koin module; the file-wide suppression
 * is what allows reaching the module's internal saveMapping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r60

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/** Adapter over a real Koin [Module] with the short member names that module declarations call. */
class ModuleAdapter(@JvmField val module: Module) {
    /** Saves [factory] under [key]; whether a key may be overridden is decided when the module loads. */
    @Suppress("UNUSED_PARAMETER")
    fun a(key: String, factory: InstanceFactory<*>, allowOverride: Boolean) {
        module.saveMapping(key, factory)
    }

    companion object {
        @JvmStatic
        fun b(module: ModuleAdapter, key: String, factory: InstanceFactory<*>) {
            // b always passes false, and a ignores that flag, so both routes store the factory the
            // same way.
            module.a(key, factory, false)
        }
    }
}
