// Stand-in for the stack trace the composition stack-trace lookup of later Compose yields (w1; not
// in Compose 1.8.2): the frames found, a.
package w1

class CompositionStackTrace(@JvmField val a: List<Any?>)
