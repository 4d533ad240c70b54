/*
 * Holds an optional job and the float animatable that AnimateScrollDeltaSuspend animates to zero.
 */
package app.compose.lazy

import animation2.AnimatedState
import animation2.Vector1D
import jobs.ResolvedAd2

internal class ScrollDeltaState {
    var job: ResolvedAd2? = null
    lateinit var animatable: AnimatedState<Float, Vector1D>
}
