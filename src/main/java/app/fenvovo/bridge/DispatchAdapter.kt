/*
 * Runs one of four actions chosen by kind, casting target and arg to the types that kind expects.
 * The actions are a Flutter error reply for a failed refresh, running a no-argument action on a
 * DismissEvent, clearing a fragment's filter flag, or forwarding a Boolean to AdListViewImpl.b.
 */
package app.fenvovo.bridge

import app.interest.QuareMexFragment
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import com.tnkfactory.ad.AdListViewImpl
import events.DismissEvent

class DispatchAdapter(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val ch = target as MethodResult
                val e = arg as Throwable
                android.util.Log.e("FlutterChannelManager", "[refreshHome] 필터 정보 갱신 실패", e)
                // The channel error carries the throwable's message, which may be null, and no
                // details.
                ch.error("REFRESH_API_ERROR", e.message, null)
            }
            1 -> {
                val action = target as () -> Unit
                val dismissEvent = arg as DismissEvent
                action()
            }
            2 -> {
                val fragment = target as QuareMexFragment
                val e = arg as Throwable
                fragment.viewModel.isFilterApplied = false
                Unit
            }
            else -> AdListViewImpl.b(target as AdListViewImpl, arg as Boolean)
        }
    }
}
