package app.di

import android.app.Application
import app.api2.ApiManager
import app.code.viewmodel.SearchHomeViewModel2
import app.text.style.TextLinkStylesFields

/**
 * Variant 0 builds SearchHomeViewModel2; any other variant saves a TextLinkStylesFields under a SaverScope scope.
 */
class ViewModelFactoryH(@JvmField val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, params: Any?): Any? {
        return when (variant) {
            0 -> {
                val koinScope = scope as org.koin.core.scope.Scope
                params as org.koin.core.parameter.ParametersHolder
                SearchHomeViewModel2(
                    koinScope.get<Application>(Application::class, null) as Application,
                    koinScope.get<ApiManager>(ApiManager::class, null) as ApiManager
                )
            }
            else -> {
                val saverScope = scope as androidx.compose.runtime.saveable.SaverScope
                val styles = params as TextLinkStylesFields
                // One saver, i3.TextSavers.h, serves all four entries, passed in the fixed order a, b,
                // c, d.
                val saver = i3.TextSavers.h
                arrayListOf(
                    i3.TextSavers.a(styles.a, saver, saverScope),
                    i3.TextSavers.a(styles.b, saver, saverScope),
                    i3.TextSavers.a(styles.c, saver, saverScope),
                    i3.TextSavers.a(styles.d, saver, saverScope)
                )
            }
        }
    }
}
