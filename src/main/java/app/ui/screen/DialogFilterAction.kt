package app.ui.screen

/**
 * kind 0 calls x(false) and ignores the event; any other kind returns true when key is absent from
 * c().
 */
class DialogFilterAction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val value = target
        when (kind) {
            0 -> {
                val controller = value as c2.o_2
                val event = p1 as d2.d_2
                controller.x(false)
                return Unit
            }

            else -> {
                val source = value as n6.h0_2
                val key = p1 as String
                return !source.c().contains(key)
            }
        }
    }
}
