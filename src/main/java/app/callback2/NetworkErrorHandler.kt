/*
 * Reports the throwable, shows a network error alert, stops loading, and tells callback that the
 * attempt failed with no JSON.
 */
package app.callback2

import app.util.Logger2

class NetworkErrorHandler(private val viewModel: JoinViewModel, private val callback: (Boolean, String?, String?) -> Unit) : Function1<Any?, Unit> {
    override fun invoke(e1: Any?) {
        e1 as Throwable
        Logger2.reportError(e1)
        viewModel.showAlertDialog("", "네트워크 오류가 발생했습니다.")
        viewModel.setLoading(false)
        callback.invoke(false, null, "네트워크 오류가 발생했습니다.")
    }

}
