package app.interest

import androidx.appcompat.app.b_2
import kotlin.jvm.internal.m0_2

/**
 * Carries the payment fragment and its dialog holder together as one value.
 */
class DialogHolder(val state: TellaniaPayFragment, val dialog: m0_2<b_2>)
