// Short name of Compose foundation's internal throwIllegalArgumentException (a failed require).
package i0

object d_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
