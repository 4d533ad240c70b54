/*
 * The holder hands out its Rules, and the Rules answer for one IME action index at a time.
 */
package app.compose3

/** The text field's state as the new-line command reads it: its keyboard rules. */
interface RequestHolder {
    val rules: Rules

    /** Runs the IME action of the given index; false when the field has none for it. */
    interface Rules {
        fun allows(imeAction: Int): Boolean
    }
}
