/*
 * Lets the pay type picker report a chosen row to its host.
 */
package interest

/**
 * A tap on a row of the pay type picker: its position and its label.
 */
interface PayItemClickListener {
    fun onPayItemClick(position: Int, label: String)
}
