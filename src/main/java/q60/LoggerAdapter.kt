/*
 * Exposes a Koin Logger's level, level check and output under short names. Each member reads or
 * calls the wrapped logger directly.
 */
package q60

import org.koin.core.logger.Level
import org.koin.core.logger.Logger

/** Adapter over the real Koin [Logger] with the short member names the start code calls. */
class LoggerAdapter(private val logger: Logger) {
    /** The logger's level. */
    val a: Level get() = logger.level

    /** Whether [level] is logged. */
    fun b(level: Level): Boolean = logger.isAt(level)

    /** Writes [message] at [level]. */
    fun d(level: Level, message: String) {
        logger.display(level, message)
    }
}
