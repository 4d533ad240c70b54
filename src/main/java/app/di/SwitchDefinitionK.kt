/*
 * Bundles two functions behind one Function2, and the constructor's $switch chooses the branch on
 * each invoke. A value of 0 builds a MapViewModel from the scope's Application and ApiManager. Any
 * other value builds a two-element list from a ParamPair, with the DefinitionScope passed through
 * to SaveUtils.save.
 */
package app.di

import android.app.Application
import app.tellania.albamonz.MapViewModel
import app.api2.ApiManager
import app.injection.ParametersHolder
import app.koin.scope.Scope
import app.koin.definition.DefinitionScope
import app.params.ParamPair
import app.text.style.FilterSheetSingletons
import app.text.style.SaveUtils
import app.util.ListUtils2

// Selects which of the two bundled functions this instance runs.
class SwitchDefinitionK(@JvmField val `$switch`: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when(`$switch`) {
            // The casts run per branch, so a caller must pass a DefinitionScope and a ParamPair
            // here or get a ClassCastException.
            0 -> return this.case0(p1 as Scope, p2 as ParametersHolder)
            else -> return this.case1(p1 as DefinitionScope, p2 as ParamPair)
        }
    }

    private fun case0(scope: Scope, parameters: ParametersHolder): MapViewModel {
        return MapViewModel(
                scope.get<Application>(),
                scope.get<ApiManager>()
        )
    }

    /**
     * Returns two elements: the SaveUtils.save result for pair's index with
     * FilterSheetSingletons.defaultValue, followed by pair.value.
     */
    private fun case1(scope: DefinitionScope, pair: ParamPair): Any {
        // The raw index is wrapped in ParamPair.Index before it is saved, and only the first
        // element depends on the scope.
        return ListUtils2.listOf(
                SaveUtils.save(ParamPair.Index(pair.index), FilterSheetSingletons.defaultValue, scope),
                pair.value
        )
    }
}
