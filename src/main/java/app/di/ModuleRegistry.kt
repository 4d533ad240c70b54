package app.di

import app.ui.compose.ModelInfo
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each module declaration runs once, when this object is first initialised.
 */
object ModuleRegistry {
    val modules: List<Module> =
        listOf(
            module(moduleDeclaration = AppModuleFunction(0)),
            module(moduleDeclaration = ModelInfo(1)),
            module(moduleDeclaration = ViewModelModuleDefinition()),
            module(moduleDeclaration = AppLambdaFunctions(0)),
        )
}
