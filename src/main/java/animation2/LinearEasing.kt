package animation2

import android.app.ApplicationExitInfo
import android.media.metrics.LogSessionId
import kotlin.jvm.internal.o0_2
import kotlin.jvm.internal.x_2
import reflect.ReflectedProperty

/**
 * Identity easing: the output fraction equals the input, so 0.25 stays 0.25.
 */
class LinearEasing : CancelAction {
    override fun transform(fraction: Float): Float {
        return fraction
    }

    companion object {
        @JvmStatic
        fun toApplicationExitInfo(value: Any?): ApplicationExitInfo? {
            // Null passes through. Any value of another type throws ClassCastException.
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
        ): ReflectedProperty {
            return factory.f(x_2(owner, name, signature, flags))
        }
    }
}
