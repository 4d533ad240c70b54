/*
 * A new DataRepository is constructed on each invoke, so keeping a single one depends on Koin's
 * singleton registration.
 */
package app.di

import app.data.DataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the DataRepository singleton; scope and params are not read. */
class DataRepositoryDefinition : (Scope, ParametersHolder) -> DataRepository {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): DataRepository = DataRepository()
}
