package q60

import org.koin.core.logger.Logger

/** Adapter over the real Koin [Logger] with the short member names the start code calls. */
class a_2(private val logger: Logger) {
    /** The logger's level. */
    val a: b_2 get() = logger.level

    /** Whether [level] is logged. */
    fun b(level: b_2): Boolean = logger.isAt(level)

    /** Writes [message] at [level]. */
    fun d(level: b_2, message: String) {
        logger.display(level, message)
    }
}
