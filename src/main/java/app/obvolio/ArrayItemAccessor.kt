package app.obvolio

/**
 * Index lambda over the string list; used like ItemAccessor.
 */
class ArrayItemAccessor(
    private val items: java.util.ArrayList<String>,
): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reads the item so an out-of-range index fails; the content type is always null
        items[index]
        return null
    }

}
