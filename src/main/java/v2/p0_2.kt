package v2

/** Short name of Compose's MeasurePolicy. */
typealias p0_2 = androidx.compose.ui.layout.MeasurePolicy
