/*
 * Bundles two unrelated functions behind one Function2, and the $switch value fixed at
 * construction picks the branch on every invoke. A value of 0 builds a TermsViewModel from the
 * scope's Application and ApiManager. Any other value, negatives included, returns the
 * ParamHolder's value string.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.injection.ParametersHolder
import app.koin.definition.DefinitionScope
import app.koin.scope.Scope
import app.params.ParamHolder
import app.tellania.albamonz.TermsViewModel

// Selects which of the two bundled functions this instance runs.
class SwitchDefinitionI(@JvmField val `$switch`: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when(`$switch`) {
            // The untyped arguments are cast only inside the chosen branch, so arguments that
            // don't match that branch throw ClassCastException.
            0 -> return this.case0(p1 as Scope, p2 as ParametersHolder)
            else -> return this.case1(p1 as DefinitionScope, p2 as ParamHolder)
        }
    }

    private fun case0(scope: Scope, parameters: ParametersHolder): TermsViewModel {
        return TermsViewModel(
                scope.get<Application>(),
                scope.get<ApiManager>()
        )
    }

    private fun case1(scope: DefinitionScope, holder: ParamHolder): String {
        return holder.value
    }
}
