/*
 * Adapts a TextEditAction into a LiveData Observer, so each changed value is passed to the
 * action's invoke.
 */
package app.util

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver : Observer<Any?>, FunctionAdapter {
    val function: TextEditAction

    constructor(function: TextEditAction) {
        this.function = function
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // Any Observer that is also a FunctionAdapter whose delegate equals this action counts as
        // equal, and hashCode follows the same action.
        return function == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
