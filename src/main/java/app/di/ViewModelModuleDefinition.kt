/*
 * Adds DataRepository to a Koin module by building its BeanDefinition and index entry directly
 * instead of through the DSL, with no qualifier and no secondary types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import app.data.DataRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class ViewModelModuleDefinition: (Module) -> Unit {
    override fun invoke(module: Module) {
        val definition = DataRepositoryDefinition()
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        val primaryType = DataRepository::class
        // Registers the repository as a root-scope singleton
        val beanDefinition =
            BeanDefinition(
                scopeQualifier,
                primaryType,
                null,
                definition,
                Kind.Singleton,
                emptyList(),
            )
        // The key uses the same type, null qualifier and root scope as the definition, so an
        // unqualified DataRepository lookup resolves to this single-instance factory.
        val mapping = indexKey(primaryType, null, scopeQualifier)
        module.saveMapping(mapping, SingleInstanceFactory(beanDefinition))
    }
}
