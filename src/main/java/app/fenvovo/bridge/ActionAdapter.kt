package app.fenvovo.bridge

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import app.interest.QuareMexFragment
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import retrofit2.Response

/**
 * The kind picks the behaviour and fixes the type target and arg must have. A mismatch throws
 * ClassCastException.
 */
class ActionAdapter(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> (target as MethodResult).error(
                "AD_LOAD_FAIL",
                arg as String,
                null
            )
            // Linear scan for the first item whose key matches (target gives the lazy layout's
            // item provider). It returns -1 when nothing matches or the list is empty.
            1 -> {
                val adapter = (target as () -> LazyLayoutItemProvider)()
                val count = adapter.itemCount
                for (i in 0 until count) {
                    if (adapter.getKey(i) == arg) return i
                }
                return -1
            }
            else -> {
                val fragment = target as QuareMexFragment
                val response = arg as Response<*>
                // The filter flag is cleared whatever the response, and the area search reruns
                // only on success.
                fragment.viewModel.isFilterApplied = false
                if (response.isSuccessful) {
                    QuareMexFragment.requestAreaSearch(fragment, null, 3)
                }
            }
        }
        return Unit
    }
}
