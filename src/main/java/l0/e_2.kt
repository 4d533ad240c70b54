package l0

/** Short name of foundation's LazyItemScope. */
typealias e_2 = androidx.compose.foundation.lazy.LazyItemScope
