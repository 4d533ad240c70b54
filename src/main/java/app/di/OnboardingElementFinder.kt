/*
 * Variant 0 builds the onboarding view model from the Koin scope; other variants fold over
 * CoroutineContext elements to find the first o2_2 among them.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import com.tellania.app.ui.onboarding.OnboardingViewModel
import kotlin.coroutines.CoroutineContext
import q40.o2_2

class OnboardingElementFinder(@JvmField val variant: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(cached: Any?, element: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = cached as org.koin.core.scope.Scope
                element as org.koin.core.parameter.ParametersHolder
                OnboardingViewModel(
                    scope.get<Application>(Application::class, null) as Application,
                    scope.get<ApiManager>(ApiManager::class, null) as ApiManager
                )
            }
            else -> {
                val found = cached as o2_2<*>?
                element as CoroutineContext.Element
                // Once the accumulator holds an element it is returned unchanged, so only the
                // first o2_2 is kept. Starting from null with no o2_2 elements yields null.
                found ?: (element as? o2_2<*>)
            }
        }
    }
}
