// Stand-in for an obfuscated library interface (g.a, not in the tree, no registry serves it): a
// value by index, the one member SslErrorHandler2 implements.
package g

interface a_2 {
    fun a(index: Int): Double
}
