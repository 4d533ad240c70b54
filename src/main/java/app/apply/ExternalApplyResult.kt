/*
 * Holds the outcome of an external apply as nullable completion, message and type.
 */
package app.apply

data class ExternalApplyResult(
    val isCompleted: Boolean?,
    val message: String?,
    val applyType: String?
)
