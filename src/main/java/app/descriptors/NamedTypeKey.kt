/*
 * Typed capability key identified only by its name, which toString returns.
 */
package app.descriptors

class NamedTypeKey<T>(val name: String) { override fun toString() = name }
