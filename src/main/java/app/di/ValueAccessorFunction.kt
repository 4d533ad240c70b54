/*
 * Function2 that either builds a view model from the Koin scope's Application and ApiManager or,
 * for non-zero variants, reads a value out of its second argument. The variant decides which casts
 * apply, and mismatched arguments throw ClassCastException.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import home.AlbaToolsViewModel

class ValueAccessorFunction(@JvmField val variant: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(acc: Any?, el: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = acc as org.koin.core.scope.Scope
                el as org.koin.core.parameter.ParametersHolder
                AlbaToolsViewModel(
                    scope.get<Application>(Application::class, null) as Application,
                    scope.get<ApiManager>(ApiManager::class, null) as ApiManager
                )
            }
            else -> {
                // Other variants return the a field of an i3.h_2; the SaverScope argument is only
                // cast.
                acc as androidx.compose.runtime.saveable.SaverScope
                (el as i3.h_2).a
            }
        }
    }
}
