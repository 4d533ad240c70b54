/*
 * The pieces compose along one path: g1_2 or i1_2 makes the offset, a2_2 pairs it with a spec in a
 * SlidePart, f2_2 passes that part through, and l1_2 or n1_2 turns it into slideIn or slideOut, or
 * into None for a null part. The offset functions read only the height, so x stays 0; e.g. an
 * initialOffsetY of { it / 2 } on a box 100 wide and 400 high starts the slide at IntOffset(0,
 * 200). Specs arrive as Any?, and a null or non-spec value throws at its cast.
 */
@file:Suppress("UNCHECKED_CAST")

package app.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/*
 * Short names of the animation library's enter and exit transitions as the lowered code builds
 * them (EnterExitTransitionKt's inlined slideIn/slideOut bodies: a Slide in a TransitionData in an
 * EnterTransitionImpl or ExitTransitionImpl). The library keeps those classes to itself, so the
 * parts are held here and the transition is made by slideIn/slideOut.
 */

/** A slide: its offset for the full size and its spec (the library's Slide). */
class SlidePart(val slideOffset: (IntSize) -> IntOffset, val animationSpec: FiniteAnimationSpec<IntOffset>)

/** Slide(slideOffset, animationSpec). */
fun a2_2(slideOffset: (IntSize) -> IntOffset, animationSpec: Any?): SlidePart =
    SlidePart(slideOffset, animationSpec as FiniteAnimationSpec<IntOffset>)

/** TransitionData with a slide only (the lowered code gives no fade, size change or scale with it). */
fun f2_2(fade: Any?, slide: SlidePart?, changeSize: Any?, scale: Any?, hold: Any?, defaults: Int): SlidePart? = slide

/** slideInVertically's offset: the full size's height through initialOffsetY, x 0. */
fun g1_2(initialOffsetY: (Int) -> Int, kind: Int): (IntSize) -> IntOffset = { IntOffset(0, initialOffsetY(it.height)) }

/** slideOutVertically's offset: the full size's height through targetOffsetY, x 0. */
fun i1_2(targetOffsetY: (Int) -> Int): (IntSize) -> IntOffset = { IntOffset(0, targetOffsetY(it.height)) }

/** EnterTransitionImpl(data): the slide in. */
fun l1_2(data: SlidePart?): EnterTransition =
    if (data == null) EnterTransition.None else slideIn(data.animationSpec, data.slideOffset)

/** ExitTransitionImpl(data): the slide out. */
fun n1_2(data: SlidePart?): ExitTransition =
    if (data == null) ExitTransition.None else slideOut(data.animationSpec, data.slideOffset)

/** EnterExitTransitionKt: b is fadeIn, c fadeOut (initial/target alpha left at 0). */
object r0_2 {
    // The spec is cast on each call, so a wrong type fails here rather than when the animation
    // runs.
    @JvmStatic
    fun b(animationSpec: Any?, defaults: Int): EnterTransition = fadeIn(animationSpec as FiniteAnimationSpec<Float>)

    // Same cast as b; a null spec throws, because the target type is non-null.
    @JvmStatic
    fun c(animationSpec: Any?, defaults: Int): ExitTransition = fadeOut(animationSpec as FiniteAnimationSpec<Float>)
}
