/*
 * Bundles a value with a kind code behind one Function0. invoke casts value to the type that the
 * kind's branch expects, so a mismatch throws ClassCastException. Kind 0 runs value as a Function0
 * and returns Unit.
 */
package app.compose.wrappers

import com.braze.Braze

class DeferredCall(@JvmField val value: Any?, @JvmField val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (value as Function0<*>).invoke()
                Unit
            }
            1 -> Braze.f(value as kotlin.jvm.internal.m0_2)
            2 -> com.braze.storage.p_2.i(value as String)
            3 -> (value as np.b1_2).next().toString()
            4 -> com.braze.managers.m_2.e(value as com.braze.models.i_2)
            else -> (value as y7.a_2).a.loadClass("androidx.window.extensions.WindowExtensionsProvider")
        }
    }
}
