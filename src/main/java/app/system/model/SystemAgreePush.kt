/*
 * Immutable value pairing an integer type with a suit string.
 */
package app.system.model

data class SystemAgreePush(
    val type: Int,
    val suit: String
)
