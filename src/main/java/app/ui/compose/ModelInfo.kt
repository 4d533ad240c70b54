/*
 * Both are Koin singletons, so each is built on its first request and reused afterwards. get()
 * resolves BelriNexRepository's constructor argument by type from the same Koin graph.
 */
package app.ui.compose

import app.api2.ApiManager
import app.belrinex.BelriNexRepository
import app.di.ApiManagerDefinition
import jobpreferencedata.IBelriNexRepository
import org.koin.core.module.Module

/**
 * Module declaration for the app's services: the one ApiManager, and the work-preference
 * repository that the onboarding screens inject as IBelriNexRepository.
 */
class ModelInfo : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<ApiManager> { ApiManagerDefinition(0)(this, it) as ApiManager }
        module.single<IBelriNexRepository> { BelriNexRepository(get()) }
    }
}
