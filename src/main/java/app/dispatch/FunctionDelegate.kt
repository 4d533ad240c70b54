/*
 * Adapts a one-argument callback whose branch is picked by the kind code: kind 0 passes the filter
 * target and an Int to TnkBasicHeaderNoTitle, and any other kind checks a Bundle held in a Ref for
 * a key.
 */
package app.dispatch

import android.os.Bundle
import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.basic.TnkBasicHeaderNoTitle
import kotlin.jvm.internal.Ref

class FunctionDelegate(
    val target: Any,
    val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 ->
                TnkBasicHeaderNoTitle.a(
                    target as TnkRwdFilter,
                    arg as Int,
                )
            else -> {
                val argName = arg as String
                val bundleHolder = target as Ref.ObjectRef<*>
                // The bundle is read from the Ref at call time, so a later assignment is seen; a
                // bundle holding key id gives false for id.
                val deeplink = bundleHolder.element as Bundle?

                // 번들이 없거나 키가 없으면 true
                val vacancyExtraDetailType =
                    deeplink?.let {
                        !it.containsKey(argName)
                    } ?: true
                vacancyExtraDetailType
            }
        }
}
