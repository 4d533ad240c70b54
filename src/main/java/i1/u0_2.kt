/*
 * Holds one Unit value; reading it is all its callers do.
 */
package i1

/**
 * Short name of the Compose runtime's EffectsKt as the lowered SideEffect leaves it: a is read and
 * nothing follows (the effect itself is recorded on the composer).
 */
object u0_2 {
    @JvmField
    val a: Unit = Unit
}
