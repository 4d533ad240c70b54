/*
 * Wraps one of nine zero-argument actions behind Function0, picked by kind, with target cast to
 * the type that action needs. Kinds 0 and 7 open a web popup and return Unit, and the other kinds
 * return whatever their helper returns.
 */
package app.callback2

import android.content.Context
import com.tellania.app.ui.join.JoinActivity
import com.braze.BrazeUser
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazePushReceiver
import com.tnkfactory.ad.off.AdEventHandler
import org.json.JSONObject
import app.navigation2.Navigator
import app.jobfilter.CoachMarkContext

class LazyProviderSupplier(private val target: Any?, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 opens the member terms page in a popup over the join activity.
            0 -> (target as JoinActivity).run {
                Navigator.openWebPopup(
                    this,
                    url = "service-center/terms/member"
                )
                Unit
            }

            1 -> com.tnkfactory.ad.off.h_2.a(target as AdEventHandler)
            2 -> BrazePushReceiver.Companion.w(target as BrazeNotificationPayload)
            3 -> (target as androidx.compose.foundation.lazy.LazyListState).j().d()

            4 -> BrazeUser.T(target as String)
            5 -> com.braze.support.j_2.a(target as JSONObject)
            6 -> p6.u_2.a(target as Context)
            7 -> {
                val host = (target as CoachMarkContext).host
                // When the coach mark context has no host, kind 7 opens nothing but still returns
                // Unit.
                if (host != null) {
                    Navigator.openWebPopup(
                        host.activity,
                        url = "user-account/cert/adult/teenager"
                    )
                }
                Unit
            }

            else -> com.braze.managers.j_2.a(target as kotlin.jvm.internal.m0_2)
        }
    }
}
