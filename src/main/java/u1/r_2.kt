package u1

/** Short name of Compose's SaverScope. */
typealias r_2 = androidx.compose.runtime.saveable.SaverScope

/** The same, under its own name. */
typealias SaverScope = androidx.compose.runtime.saveable.SaverScope
