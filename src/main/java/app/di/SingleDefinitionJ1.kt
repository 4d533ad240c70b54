/*
 * Builds a new ModelStore on every invoke and ignores both the scope and the parameters holder.
 */
package app.di

import app.injection.ParametersHolder
import app.koin.scope.Scope
import model.ModelStore

class SingleDefinitionJ1 : Function2<Scope, ParametersHolder, ModelStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ModelStore {
        return ModelStore()
    }
}
