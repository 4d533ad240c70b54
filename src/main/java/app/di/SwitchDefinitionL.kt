/*
 * Pairs two functions behind one Function2. A $switch of 0 builds an AppViewModel from the scope's
 * Application and ApiManager, and any other value unwraps a ParamPair.Index to its Int, ignoring
 * the DefinitionScope.
 */
package app.di

import android.app.Application
import app.tellania.albamonz.AppViewModel
import app.api2.ApiManager
import app.injection.ParametersHolder
import app.koin.scope.Scope
import app.koin.definition.DefinitionScope
import app.params.ParamPair

// Selects which of the two bundled functions this instance runs.
class SwitchDefinitionL(@JvmField val `$switch`: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when(`$switch`) {
            // Each branch casts its own arguments, so inputs of the wrong type for the selected
            // case fail with ClassCastException.
            0 -> return this.case0(p1 as Scope, p2 as ParametersHolder)
            else -> return this.case1(p1 as DefinitionScope, p2 as ParamPair.Index)
        }
    }

    private fun case0(scope: Scope, parameters: ParametersHolder): AppViewModel {
        return AppViewModel(
                scope.get<Application>(),
                scope.get<ApiManager>()
        )
    }

    private fun case1(scope: DefinitionScope, index: ParamPair.Index): Int {
        return index.value
    }
}
