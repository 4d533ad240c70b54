package d10

/** Short name of Kotlin's collection functions, as the lowered code calls them. */
object w_2 {
    @JvmStatic fun h(list: List<*>): Int = list.lastIndex
}
