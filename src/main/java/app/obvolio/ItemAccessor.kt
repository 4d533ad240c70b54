package app.obvolio

import app.menu.JobTypeInfo

/**
 * Index lambda over items, the same shape as ArrayItemAccessor and ListItemAccessor.
 */
class ItemAccessor(
    private val items: List<JobTypeInfo>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reads the item so an out-of-range index fails; the content type is always null
        items[index]
        return null

    }
}
