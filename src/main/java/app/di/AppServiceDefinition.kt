/*
 * Every invoke constructs a new AppService; having one shared instance depends on the definition
 * being registered as a singleton.
 */
package app.di

import app.service.AppService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AppService singleton; scope and params are not read. */
class AppServiceDefinition : (Scope, ParametersHolder) -> AppService {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): AppService = AppService()
}
