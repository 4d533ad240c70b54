/*
 * Variant 0 builds WebViewModel from the Koin scope; other variants act as a fold step that counts
 * CoroutineContext elements.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.web.viewmodel.WebViewModel
import kotlin.coroutines.CoroutineContext

class JoinResult(@JvmField val variant: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(acc: Any?, el: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = acc as org.koin.core.scope.Scope
                el as org.koin.core.parameter.ParametersHolder
                WebViewModel(
                    scope.get<Application>(Application::class, null) as Application,
                    scope.get<ApiManager>(ApiManager::class, null) as ApiManager
                )
            }
            else -> {
                // Every element adds one whatever its type, so folding a three-element context
                // from 0 gives 3; the accumulator must be an Int.
                acc as Int
                el as CoroutineContext.Element
                acc + 1
            }
        }
    }
}
