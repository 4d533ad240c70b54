// Stand-in for an obfuscated library's loader type (loader.SerialLoader, not in the tree, no
// registry serves it): only the type ListenerWrapper kind 2 casts its target to and returns.
package loader

open class SerialLoader
