package app.channel2

import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl as p_2

// Function reference that forwards its argument to the bound result's success callback.
class ResultCallbackC(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : p_2(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {
    /**
     * Throws ClassCastException unless the bound receiver is a ChannelResult; value, null
     * included, passes unchanged.
     */
    override fun invoke(value: Any?) {
        (receiver as MethodChannel.Result).success(value)
    }
}
