/*
 * Checks under Robolectric that the application named in the manifest starts Koin. Koin must hold
 * that application as its Application, load every registered module, and resolve every definition
 * it registers without an exception.
 */
package com.tellania.app

import android.app.Application
import app.di.ModuleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TellaniaAppTest {

    @Test
    fun appFromTheManifestStartsKoinWithTheAppModules() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is TellaniaApp)
        val koin = GlobalContext.get()
        assertSame(app, koin.get<Application>())
        // isLoaded is checked on every module in ModuleRegistry, so a module that is registered
        // but never loaded fails here.
        assertTrue(ModuleRegistry.modules.all { it.isLoaded })
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyRegisteredDefinitionResolves() {
        // Getting the application creates it, which starts Koin, so the returned value is not
        // needed here.
        RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        // Several registry keys can point at one definition, such as a type and its bindings, so
        // distinct resolves each definition once.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        val failures = definitions.mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }
                .exceptionOrNull()?.let { "${definition.primaryType.qualifiedName}: $it" }
        }
        // The floor keeps a nearly empty registry from passing just because it has no failures.
        assertTrue(definitions.size > 50)
        assertEquals(emptyList<String>(), failures)
    }
}
