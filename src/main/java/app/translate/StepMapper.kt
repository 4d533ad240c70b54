/*
 * Function object whose kind selects escaping a string for regex use, testing the argument for
 * null, or logging the current step name.
 */
package app.translate

import app.util.Logger2

class StepMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val p = arg as String
                return Regex.escape(p)
            }
            // Returns a Boolean that is true only for a null argument.
            1 -> return (arg == null)
            else -> {
                val infoType = arg as String
                Logger2.printDebug("현재 단계: $infoType")
                return Unit
            }
        }
    }
}
