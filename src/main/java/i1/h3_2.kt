@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package i1

/** Short name of the Compose runtime's RememberObserverHolder (its wrapped observer is a). */
typealias h3_2 = androidx.compose.runtime.RememberObserverHolder
