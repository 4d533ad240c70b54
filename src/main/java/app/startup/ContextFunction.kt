package app.startup

import android.content.ContextWrapper
import app.di.ModuleRegistry
import app.util.Logger2
import com.tellania.app.TellaniaApp
import com.tellania.app.R
import com.tellania.app.ui.search.ActCodeSearchPopup
import k60.KoinApplicationAdapter
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Callback used for two purposes, chosen by [kind]: 0 sets up Koin with the application context
 * and the app modules; any other value shows a search popup error.
 */
class ContextFunction(
    val wrapper: ContextWrapper,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 needs an TellaniaApp wrapper and a KoinApplicationAdapter argument; otherwise the casts throw
                // ClassCastException.
                val app = wrapper as TellaniaApp
                val koinAppDeclaration = o as KoinApplicationAdapter
                val koin: k60.KoinAdapter = koinAppDeclaration.a
                val info = org.koin.core.logger.Level.INFO
                if (koin.c.b(info)) {
                    val logger: q60.LoggerAdapter = koin.c
                    if (logger.a.compareTo(info) <= 0) {
                        logger.d(info, "[init] declare Android Context")
                    }
                }
                koin.a(listOf(module(moduleDeclaration = f60.AndroidContextDeclaration(app))), true)
                val startModule: List<Module> = ModuleRegistry.modules
                // Load the modules, timing the load when INFO logging is enabled.
                if (koin.c.b(info)) {
                    val duration = org.koin.core.time.measureDuration(k60.ModuleLoader(koinAppDeclaration, startModule))
                    val size = koin.b.b.size
                    val logger: q60.LoggerAdapter = koin.c
                    val message = "loaded " + size + " definitions - " + duration + " ms"
                    if (logger.a.compareTo(info) <= 0) {
                        logger.d(info, message)
                    }
                } else {
                    koin.a(startModule, koinAppDeclaration.b)
                }
                return Unit
            }
            else -> {
                // Any nonzero kind needs an ActCodeSearchPopup wrapper and a Throwable, or the
                // casts throw.
                val popup = wrapper as ActCodeSearchPopup
                val e = o as Throwable
                // A throwable without a message logs as "throwable :: null".
                Logger2.d("throwable :: " + e.message)
                // A null message falls back to the error_502 string, so the popup always gets
                // text.
                val message = e.message ?: popup.getString(R.string.error_502)
                popup.showMessageAndFinish(message)
                return Unit
            }
        }
    }
}
