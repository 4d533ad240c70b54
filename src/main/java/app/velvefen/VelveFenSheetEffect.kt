/*
 * Runs a two-state coroutine whose only work is one suspending call on awaitSheetController.
 * invoke builds a fresh instance through create, carrying the same controller, and starts it with
 * Unit. invokeSuspend moves label from 0 to 1 before making the call, so that a later resume lands
 * in the second branch and returns Unit.
 */
package app.velvefen

/**
 * Coroutine body of VelveFenBottomSheetScreen that suspends on a single
 * call to [awaitSheetController] and then completes.
 *
 * @param awaitSheetController Sheet object whose suspending call is awaited
 */
@i10.e_2(
    c = "com.tellania.app.ui.main.screen.VelveFenBottomSheetScreenKt\$VelveFenBottomSheetScreen\$4\$2\$1\$1",
    f = "VelveFenBottomSheetScreen.kt",
    l = [58],
    m = "invokeSuspend"
)
class VelveFenSheetEffect(
    val awaitSheetController: f1.v3_2,
    completion: g10.b_2<in VelveFenSheetEffect>?
) : i10.i_2(2, completion as g10.b_2<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * This holds 0 before the suspending call and 1 after it, and any other value makes
     * invokeSuspend throw.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: g10.b_2<*>): g10.b_2<Unit> {
        return VelveFenSheetEffect(
            awaitSheetController,
            completion as g10.b_2<in VelveFenSheetEffect>
        ) as g10.b_2<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The first argument must be a CoroutineScope, and a failed cast throws before any work
        // starts.
        return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as g10.b_2<*>) as VelveFenSheetEffect).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = h10.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            c10.t_2.b(result)
        } else {
            c10.t_2.b(result)
            // This is set before the call, so that if the call suspends, the resume enters the
            // state 1 branch instead of repeating the call.
            label = 1
            // COROUTINE_SUSPENDED means the call will resume this coroutine later, and returning
            // it hands control back to the caller until then.
            if (awaitSheetController.c(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
