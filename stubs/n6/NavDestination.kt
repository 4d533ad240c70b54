// Stand-in for navigation-common's NavDestination (the internals that a merged
// lambda reads are not public): a0 is its implementation part, whose e is the destination id.
package n6

open class NavDestination(@JvmField val a0: Impl) {
    class Impl(@JvmField val e: Int)
}
