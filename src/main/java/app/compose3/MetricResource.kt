package app.compose3

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/**
 * A scrolled amount (impression) and its upper bound (limit) as Compose float states, which a
 * merged delta consumer (app.home.ResponseCallback kind 1) moves within 0..limit.
 */
class MetricResource(
    val impression: MutableFloatState = mutableFloatStateOf(0f),
    val limit: MutableFloatState = mutableFloatStateOf(0f),
)
