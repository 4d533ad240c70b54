/*
 * Runs one of three bound actions chosen by kind, with first and second captured at construction
 * and cast inside each branch. Kind 0 curries: first is called with second, and the function it
 * returns is applied to value. Kind 1 resets a Boolean state and shows a warning toast. Any other
 * kind routes a data node to one of two callbacks and returns true.
 */
package app.functions

class BoundLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val f = first as ((Any?) -> Any?)?
                val s = second as mapoptions.SymbolScaleValue?
                if (value == null) {
                    // A null value is rejected before either function runs.
                    throw NullPointerException("Argument cannot be null for this option.")
                }
                (f!!.invoke(s) as ((Any?) -> Any?)?)!!.invoke(value)
                return Unit
            }
            1 -> {
                val f = first as app.jobfilter.CoachMarkContext?
                val s = second as runtime.MutableState<Boolean?>?
                s!!.value = false
                app.ads.ui.showToast(f!!.activity, "다시 시도해 주세요", com.tellania.app.R.drawable.ic_warning, 24)
                return Unit
            }
            else -> {
                val f = first as app.dispatch.CallbackForwardFunction1?
                val s = second as app.functions.FunctionCallback?
                val result = value as binding.SplashDialogBinding?
                if (result is contextmenu.DataNode) {
                    f!!.invoke(result.data)
                } else {
                    if (result !is contextmenu.EmptyDataNode) {
                        throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                    }
                    s!!.invoke(null)
                }
                return true
            }
        }
    }
}
