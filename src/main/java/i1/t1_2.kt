package i1

/** Short name of the Compose runtime's MutableState. */
typealias t1_2<T> = androidx.compose.runtime.MutableState<T>
