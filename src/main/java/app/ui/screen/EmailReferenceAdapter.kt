/*
 * A function reference bound to a JoinViewModel. Each string it receives is written straight into
 * the model's email state. The constructor only passes the reference metadata on to
 * FunctionReferenceImpl, and the bound receiver must be a JoinViewModel, or each call fails its
 * cast.
 */
package app.ui.screen

import app.callback2.JoinViewModel

class EmailReferenceAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val newEmail = p1 as String
        val joinViewModel = this.receiver as JoinViewModel
        joinViewModel.emailState.value = newEmail
        return Unit
    }
}
