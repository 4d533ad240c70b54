/*
 * Case 0 prints a Throwable's stack trace; any other caseIndex returns a Pair's first element cast
 * to String.
 */
package app.home

class ThrowableLogger(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                (arg as Throwable).printStackTrace()
                return Unit
            }

            // Returns the first value of the pair
            else -> {
                return (arg as Pair<*, *>).first as String
            }
        }
    }
}
