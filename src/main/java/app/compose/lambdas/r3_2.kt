package app.compose.lambdas

/** The empty tap handler of the lowered sheets under another name (i3.v0_2). */
typealias r3_2 = i3.v0_2
