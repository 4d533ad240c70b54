/*
 * e suspends in a pointer input scope until cancelled, passing each tap's position to onTap;
 * double-tap, long-press and press handling stay off.
 */
package f0

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/** Short name of foundation's TapGestureDetectorKt: e is detectTapGestures with an onTap only. */
object f0_2 {
    @JvmStatic
    suspend fun e(scope: PointerInputScope, onTap: (Offset) -> Unit) = scope.detectTapGestures(onTap = onTap)
}
