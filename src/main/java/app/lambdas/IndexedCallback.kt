/*
 * Gives the main screen a (Context) -> Unit callback whose kind picks the branch; the when has
 * only an else branch, so every kind returns at once.
 */
package app.lambdas

import android.content.Context

/**
 * A merged callback of the main screen, chosen by kind. Kind 4 is the main filter popup's
 * onGuideClick (MainCoachMarkContent, over the popup's CoachMarkContext): FilterEditorDialog calls
 * it with its context when a period, day or time value is taken off. Nothing in the tree says what
 * the app does then, so the call is taken and nothing follows.
 */
class IndexedCallback(private val target: Any, private val kind: Int) : (Context) -> Unit {
    override fun invoke(context: Context) {
        when (kind) {
            else -> Unit
        }
    }
}
