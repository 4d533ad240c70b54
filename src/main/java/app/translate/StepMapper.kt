package app.translate

import app.util.Logger2

class StepMapper(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * kind 0 regex-escapes a String, kind 1 reports whether the argument is null, and other kinds
     * log the step name.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val p = p1 as String
                return Regex.escape(p)
            }
            1 -> return (p1 == null)
            else -> {
                val infoType = p1 as String
                Logger2.printDebug("현재 단계: $infoType")
                return Unit
            }
        }
    }
}
