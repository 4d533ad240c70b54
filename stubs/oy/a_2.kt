// Stand-in for an obfuscated library class (oy.a, not in the tree, no registry serves it): the list
// of values that SslErrorHandler2.a(index) reads.
package oy

open class a_2(@JvmField val g: List<Double>)
