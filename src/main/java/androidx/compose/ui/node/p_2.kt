package androidx.compose.ui.node

import x2.o0_2
import x2.s_2

/**
 * Captures every argument of a hit-test step so that invoking it later resumes the search with the
 * same position, result, depth and layer state.
 */
class p_2(
    val coordinator: NodeCoordinator,
    val modifier: x1.i_2.c_2?,
    val hitTestSource: NodeCoordinator.e_2,
    val position: Long,
    val hitTestResult: s_2,
    val hitTestDepth: Int,
    val isInLayer: Boolean,
    val zIndex: Float
) : () -> Unit {
    override fun invoke() {
        // Continue the hit test from the next node of the kind handled by the source.
        val nextModifier = o0_2.a(modifier, hitTestSource.a())
        // The continuation always passes false as the last flag, whatever the original call used.
        coordinator.M1(
            nextModifier,
            hitTestSource,
            position,
            hitTestResult,
            hitTestDepth,
            isInLayer,
            zIndex,
            false
        )
    }
}
