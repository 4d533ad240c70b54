/*
 * Holds the shared compile-time default scale constant, set to 1f.
 */
package app.compose.lazy

internal object FloatDefaults {
    const val DEFAULT_SCALE = 1f
}
