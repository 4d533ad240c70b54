// Stand-in for navigation-runtime's NavController (the internals that a merged
// lambda reads are not public): l is its map of saved back stacks by destination id.
package s6

open class NavController {
    @JvmField val l: MutableMap<Int, String?> = LinkedHashMap()
}
