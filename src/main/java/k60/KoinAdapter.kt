/*
 * Wraps a Koin container for the start code: the getters build a new logger adapter or registry
 * view on every read, and a loads modules straight into the container.
 */
package k60

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.InstanceRegistry

/** Adapter over the real [org.koin.core.Koin] with the short member names the start code calls. */
@OptIn(KoinInternalApi::class)
class KoinAdapter(@JvmField val koin: org.koin.core.Koin) {
    /** The container's logger. */
    val c: q60.LoggerAdapter get() = q60.LoggerAdapter(koin.logger)

    /** The container's instance registry. */
    val b: Instances get() = Instances(koin.instanceRegistry)

    /** Loads [modules] into the container. */
    fun a(modules: List<Module>, allowOverride: Boolean) {
        // With allowOverride false, Koin rejects a definition whose key is already registered
        // instead of replacing it.
        koin.loadModules(modules, allowOverride)
    }

    class Instances(private val registry: InstanceRegistry) {
        /** Every registered instance factory by its key. */
        val b: Map<String, InstanceFactory<*>> get() = registry.instances
    }
}
