/*
 * Packs several no-argument actions behind one function type, and launcherIndex picks the cast
 * applied to receiver and the call made. Indices 0 and 3 run a held action or pass
 * RecentTab.CORPORATE to a callback, then return Unit. Indices 1, 2 and 4 return whatever their
 * call returns. A receiver of the wrong type for its index throws ClassCastException.
 */
package app.compose.lambdas

import android.content.Context
import com.tellania.app.R
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import org.json.JSONObject
import app.recent.RecentTab
import app.ads.ui.ToastKt

internal class DispatchingAction(
    private val receiver: Any,
    private val launcherIndex: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (launcherIndex) {
            0 -> {
                (receiver as ActionHolder).action.invoke()
                Unit
            }

            1 -> {
                Braze.U0(receiver as BrazeConfig)
            }

            2 -> {
                com.braze.storage.p_2.a(receiver as kotlin.jvm.internal.m0_2)
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as (RecentTab) -> Unit).invoke(RecentTab.CORPORATE)
                Unit
            }

            4 -> {
                com.braze.triggers.utils.c_2.b(receiver as JSONObject)
            }

            else -> {
                ToastKt.showToast(
                    receiver as Context,
                    "기간은 최대 6개까지 선택할 수 있어요",
                    R.drawable.ic_warning,
                    24
                )
                Unit
            }
        }
    }
}
