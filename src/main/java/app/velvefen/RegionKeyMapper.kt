package app.velvefen

class RegionKeyMapper(private val items: List<String>) : (Int) -> Any? {
    // Every item shares the default content type
    override fun invoke(index: Int): Any? {
        // Still throws for an out-of-range index before returning null.
        items[index]
        return null
    }
}
