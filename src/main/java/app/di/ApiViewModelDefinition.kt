/*
 * Shares one two-argument lambda between a Koin definition and a fold step chosen by branch:
 * branch 0 expects a Scope, the others a string accumulator and a context element.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.main.viewmodel.MainContentViewModel
import org.koin.core.scope.Scope
import kotlin.coroutines.CoroutineContext

/** Branch 0 creates the view model; any other branch joins context elements into a string. */
class ApiViewModelDefinition(
    val branch: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? =
        when (branch) {
            0 -> {
                val scope = first as Scope
                MainContentViewModel(
                    scope.get<Application>(),
                    scope.get<ApiManager>(),
                )
            }
            else -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // The separator only goes between elements: folding A then B from an empty string
                // yields "A, B" with no leading comma.
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
        }
}
