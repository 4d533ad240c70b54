package app.compose.lambdas

/** Short name of material3's TooltipState (the state whose show g1.h0_2 runs). */
typealias w4_2 = androidx.compose.material3.TooltipState
