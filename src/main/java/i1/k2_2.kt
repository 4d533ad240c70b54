package i1

/** Short name of the Compose runtime's CompositionLocalMap. */
typealias k2_2 = androidx.compose.runtime.CompositionLocalMap
