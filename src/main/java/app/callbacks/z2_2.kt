/*
 * Each tap's Offset reaches onTap as Any? and the return value is dropped; d suspends while
 * gesture detection runs.
 */
package app.callbacks

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/** Short name of foundation's TapGestureDetectorKt: d is detectTapGestures with an onTap only. */
object z2_2 {
    @JvmStatic
    suspend fun d(scope: PointerInputScope, onTap: (Any?) -> Any?) = scope.detectTapGestures(onTap = { onTap(it) })
}
