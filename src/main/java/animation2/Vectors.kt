/*
 * Pure aliases: each name is the same Compose class, so values pass between this package and
 * Compose with no conversion.
 */
package animation2

/** Compose's animation vectors under the names this package's copies use. */
typealias Vector1D = androidx.compose.animation.core.AnimationVector1D
typealias Vector2D = androidx.compose.animation.core.AnimationVector2D
typealias Vector3D = androidx.compose.animation.core.AnimationVector3D
typealias Vector4D = androidx.compose.animation.core.AnimationVector4D
