/*
 * Function object that returns each SelectableItem's display name, usable wherever a
 * (SelectableItem) -> String is expected.
 */
package app.codeselect

import app.audience.SelectableItem

class CodeNameMapper : (SelectableItem) -> String {
    override fun invoke(item: SelectableItem): String {
        return item.getDisplayName()
    }
}
