/*
 * When invoked on a Koin module, it registers the given application as one singleton, resolvable
 * as both Application and Context.
 */
package f60

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.bind

/** Module declaration for the Android context, as koin-android's androidContext declares it. */
class AndroidContextDeclaration(private val application: Application) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<Application> { application } bind Context::class
    }
}
