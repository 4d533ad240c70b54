/*
 * Wraps ContextCompat.checkSelfPermission in a @JvmStatic method, so Java code calls it without
 * INSTANCE; the result passes through unchanged.
 */
package app.permissions

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Missing from the first commit, written from its caller (UserEventTracker): whether the app holds
 * a permission, as PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
 */
object PermissionUtils {
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
