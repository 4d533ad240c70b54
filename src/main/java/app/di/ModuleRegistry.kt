/*
 * Gathers four Koin modules in a fixed list: two by running AppModuleFunction(0) and ToHexDigit(0)
 * on an r60.ModuleAdapter, two from declaration objects.
 */
package app.di

import app.ui.compose.ModelInfo
import org.koin.core.module.Module
import org.koin.dsl.module

object ModuleRegistry {
    val modules: List<Module> =
        listOf(
            module { AppModuleFunction(0)(r60.ModuleAdapter(this)) },
            module(moduleDeclaration = ModelInfo()),
            module(moduleDeclaration = ViewModelModuleDefinition()),
            module { ToHexDigit(0)(r60.ModuleAdapter(this)) },
        )
}
