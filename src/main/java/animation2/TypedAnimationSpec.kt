package animation2

/**
 * Subtype of AnimationSpec that adds no members of its own.
 */
interface TypedAnimationSpec<T> : AnimationSpec<T>
