/*
 * Callback contract for an integer mode, an enabled flag and a reset.
 */
package callback

interface FlagListener {

    fun setMode(data: Int)
    fun setEnabled(enabled: Boolean)
    fun reset()
}
