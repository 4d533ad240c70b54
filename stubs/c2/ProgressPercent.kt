// Stand-in for an obfuscated library's progress value (not in the tree, no registry serves
// it): a() is the percentage that MultiActionFunction kind 5 puts into its state.
package c2

interface ProgressPercent {
    fun a(): Float
}
