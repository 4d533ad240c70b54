package app.di

import app.injection.ParameterList
import app.koin.scope.Scope
import kotlin.jvm.functions.Function2
import model.ModelStore

/**
 * Creates a new ModelStore on every invocation; nothing is taken from the scope.
 */
class SingleDefinitionJ1 : Function2<Scope, ParameterList, ModelStore> {
    override fun invoke(p1: Scope, p2: ParameterList): ModelStore {
        return ModelStore()
    }
}
