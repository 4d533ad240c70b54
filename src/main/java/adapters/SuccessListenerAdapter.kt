/*
 * On each success, target is cast to a one-argument function and called with the task's result; a
 * target that isn't a Function1 throws ClassCastException there.
 */
package adapters

import com.google.android.gms.tasks.OnSuccessListener

/**
 * A task's success listener handing the result on to its target function (kind 2: the selected
 * language model's deletion).
 */
class SuccessListenerAdapter(val target: Any, val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as Function1<Any?, Any?>).invoke(result)
    }
}
