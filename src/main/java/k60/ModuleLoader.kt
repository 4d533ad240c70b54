/*
 * A deferred load step: invoking it loads the modules, reading the override flag only at that
 * moment.
 */
package k60

import org.koin.core.module.Module

/** Loads [modules] into the application's container, as KoinApplication.modules does. */
class ModuleLoader(private val application: KoinApplicationAdapter, private val modules: List<Module>) : () -> Unit {
    override fun invoke() {
        application.a.a(modules, application.b)
    }
}
