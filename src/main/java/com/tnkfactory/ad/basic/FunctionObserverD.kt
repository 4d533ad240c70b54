/*
 * Lets a lambda serve as a LiveData Observer by invoking it with each value onChanged receives.
 */
package com.tnkfactory.ad.basic

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverD<T>(val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter with an equal function counts as equal, and
     * hashCode matches because it hashes that function.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        } else {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
