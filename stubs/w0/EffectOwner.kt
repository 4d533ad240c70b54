// Stand-in for an obfuscated library's owner (not in the tree, no registry serves it): its
// step e, which MultiActionFunction kind 4 runs when its effect starts.
package w0

class EffectOwner(@JvmField val e: Step) {
    fun interface Step {
        fun e()
    }
}
