package q40

/** Short name of kotlinx.coroutines' CoroutineScope. */
typealias h0_2 = kotlinx.coroutines.CoroutineScope
