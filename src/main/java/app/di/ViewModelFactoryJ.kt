/*
 * Variant 0 builds SearchHomeViewModel from the Koin scope; other variants save an i3.v_2 as a
 * two-entry list.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.code.viewmodel.SearchHomeViewModel
import i3.v1_2

class PositionSaver(@JvmField val variant: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(acc: Any?, el: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = acc as org.koin.core.scope.Scope
                el as org.koin.core.parameter.ParametersHolder
                SearchHomeViewModel(
                    scope.get<Application>(Application::class, null) as Application,
                    scope.get<ApiManager>(ApiManager::class, null) as ApiManager
                )
            }
            else -> {
                val saverScope = acc as androidx.compose.runtime.saveable.SaverScope
                val value = el as i3.v_2
                // Slot 0 keeps value.a as it is. Slot 1 holds value.b wrapped in i3.h_2 and saved
                // with v1_2.b under the same SaverScope.
                arrayListOf(
                    value.a,
                    i3.TextSavers.a(i3.h_2(value.b), v1_2.b, saverScope)
                )
            }
        }
    }
}
