package app.home

/**
 * Case 0 prints a Throwable. Any other case returns the pair's first value, which must be a
 * String.
 */
class ThrowableLogger(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                (p1 as Throwable).printStackTrace()
                return Unit
            }

            // Returns the first value of the pair
            else -> {
                return (p1 as Pair<*, *>).first as String
            }
        }
    }
}
