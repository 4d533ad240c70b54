package l0

/** Short name of foundation's LazyListState. */
typealias o0_2 = androidx.compose.foundation.lazy.LazyListState
