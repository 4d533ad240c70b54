package app.callbacks

/** Short name of foundation's TapGestureDetectorKt (the same as f0.f0_2). */
typealias f0_2 = f0.f0_2
