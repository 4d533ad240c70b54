// Stand-in for an obfuscated library's owner (w0.d_2, not in the tree, no registry serves it): its
// step e, which MultiActionFunction kind 4 runs when its effect starts.
package w0

class d_2(@JvmField val e: Step) {
    fun interface Step {
        fun e()
    }
}
