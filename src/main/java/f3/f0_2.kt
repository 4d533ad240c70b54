/*
 * c turns an int into a semantics Role and sets it on the receiver, for callers that carry roles
 * as ints.
 */
package f3

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/**
 * Compose's semantics property setter under its short name: c sets the role by its value
 * (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList).
 */
object f0_2 {
    @JvmStatic
    fun c(receiver: SemanticsPropertyReceiver, role: Int) {
        // Every value outside 0 to 5, not only 6, becomes DropdownList: 3 gives RadioButton, while
        // 9 or -1 gives DropdownList.
        receiver.role = when (role) {
            0 -> Role.Button
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            5 -> Role.Image
            else -> Role.DropdownList
        }
    }
}
