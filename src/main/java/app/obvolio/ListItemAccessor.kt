package app.obvolio

import app.menu.JobTypeInfo

/**
 * Index lambda over the JobTypeInfo list; used like ItemAccessor.
 */
class ListItemAccessor(
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reads the item so an out-of-range index fails; the content type is always null
        items[index]
        return null

    }
}
