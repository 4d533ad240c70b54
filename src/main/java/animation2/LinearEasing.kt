/*
 * Implements an identity easing, so a fraction of 0.25 maps to 0.25, and values outside 0 to 1
 * pass through unchanged. The companion supplies static helpers. One casts to ApplicationExitInfo,
 * one returns the platform's no-session LogSessionId constant, and one builds a property reference
 * that is resolved by the given reflection factory.
 */
package animation2

import android.app.ApplicationExitInfo
import android.media.metrics.LogSessionId
import androidx.compose.animation.core.Easing as CancelAction
import kotlin.jvm.internal.PropertyReference1Impl as x_2
import kotlin.jvm.internal.ReflectionFactory as o0_2
import kotlin.reflect.KProperty1

class LinearEasing : CancelAction {
    override fun transform(fraction: Float): Float {
        return fraction
    }

    companion object {
        @JvmStatic
        fun toApplicationExitInfo(value: Any?): ApplicationExitInfo? {
            // Null passes through; a non-null value of another type throws ClassCastException.
            return value as ApplicationExitInfo?
        }

        @JvmStatic
        fun noLogSessionId(): LogSessionId {
            return LogSessionId.LOG_SESSION_ID_NONE
        }

        @JvmStatic
        fun propertyReference(
            owner: Class<*>,
            name: String,
            signature: String,
            flags: Int,
            factory: o0_2
        ): KProperty1<*, *> {
            // The reference only carries owner, name, signature and flags; the factory decides
            // which KProperty1 is returned.
            return factory.property1(x_2(owner, name, signature, flags))
        }
    }
}
