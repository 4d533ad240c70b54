package j0

/** Short name of foundation's ColumnScope. */
typealias s_2 = androidx.compose.foundation.layout.ColumnScope
