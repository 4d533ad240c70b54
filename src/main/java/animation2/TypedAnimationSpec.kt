/*
 * Marker interface that gives AnimationSpec a subtype without adding members.
 */
package animation2

import androidx.compose.animation.core.AnimationSpec

interface TypedAnimationSpec<T> : AnimationSpec<T>
