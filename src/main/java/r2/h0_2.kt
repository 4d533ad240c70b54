package r2

/** Short name of Compose's PointerInputScope. */
typealias h0_2 = androidx.compose.ui.input.pointer.PointerInputScope
