/*
 * Stateless Android helpers that read display metrics, window geometry, rotation, orientation and
 * package manager data from a Context. Where the platform API changed, each helper checks the SDK
 * level and uses the newer call on Android R or Tiramisu, falling back to the deprecated call on
 * older releases. Several helpers return null instead of throwing when the Context is null, is not
 * an Activity, or a query fails. getInstallerPackageName and getAppInfo do not catch package
 * manager exceptions.
 */
package app.toolkit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.net.ConnectivityManager
import android.os.Build
import android.util.TypedValue
import android.view.Surface
import android.view.WindowManager
import java.util.Locale

object ContextUtils {
    private val TAG = ContextUtils::class.java.simpleName

    /**
     * TypedValue multiplies dp by the display density, so 8dp at density 2.0 gives 16.0px.
     */
    @JvmStatic
    fun dpToPixels(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    /**
     * The Float is truncated toward zero, not rounded: 7.5dp at density 1.5 is 11.25px, which
     * becomes 11.
     */
    @JvmStatic
    fun dpToPixelsInt(context: Context, dp: Float): Int = dpToPixels(context, dp).toInt()

    /**
     * The returned Float already includes a 0.5 offset, so 30px at density 2.0 returns 15.5.
     */
    @JvmStatic
    fun pxToDp(context: Context, px: Float): Float {
        return px / context.resources.displayMetrics.density + 0.5f
    }

    /**
     * Truncating after pxToDp's +0.5 offset rounds positive values to the nearest integer: 31px at
     * density 2.0 is 15.5 + 0.5 = 16.0, which gives 16.
     */
    @JvmStatic
    fun pxToDpInt(context: Context, px: Float): Int = pxToDp(context, px).toInt()

    /**
     * Returns null when context is null; otherwise it reads the width from the Resources display
     * metrics.
     */
    @JvmStatic
    fun getScreenWidthPixels(context: Context?): Int? {
        return context?.resources?.displayMetrics?.widthPixels
    }

    /**
     * Follows the same null rule and source as getScreenWidthPixels.
     */
    @JvmStatic
    fun getScreenHeightPixels(context: Context?): Int? {
        return context?.resources?.displayMetrics?.heightPixels
    }

    /**
     * The as? cast yields null instead of throwing when the service lookup returns null or an
     * object of another type.
     */
    @JvmStatic
    fun getConnectivityManager(context: Context?): ConnectivityManager? {
        return context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    /**
     * Any non-Activity Context yields null. On R and later, Activity.display may itself be null.
     * Older releases read the rotation from the window manager's default display.
     */
    @JvmStatic
    fun getDisplayRotation(context: Context): Int? {
        val activity = context as? Activity ?: return null

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display?.rotation
        } else {
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.rotation
        }
    }

    /**
     * Returns the width of the maximum window bounds on R and later, or the display's real size
     * before R. Returns null when the WINDOW_SERVICE lookup is not a WindowManager.
     */
    @JvmStatic
    fun getWindowWidth(context: Context): Int? {
        return (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                maximumWindowMetrics.bounds.width()
            } else {
                Point().also {
                    @Suppress("DEPRECATION")
                    defaultDisplay.getRealSize(it)
                }.x
            }
        }
    }

    /**
     * The height counterpart of getWindowWidth, with the same SDK split and the same null rule.
     */
    @JvmStatic
    fun getWindowHeight(context: Context): Int? {
        return (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                maximumWindowMetrics.bounds.height()
            } else {
                Point().also {
                    @Suppress("DEPRECATION")
                    defaultDisplay.getRealSize(it)
                }.y
            }
        }
    }

    /**
     * runCatching turns any failure, such as an unknown package name, into null. pkgName defaults
     * to this app's own package, and flags 0 request no optional PackageInfo fields.
     */
    @JvmStatic
    fun getPackageInfo(context: Context, pkgName: String = context.packageName): PackageInfo? {
        val packageManager = context.packageManager
        return runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    pkgName,
                    PackageManager.PackageInfoFlags.of(0),
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(
                    pkgName,
                    0,
                )
            }
        }.getOrNull()
    }

    /**
     * Combines the configuration orientation with the display rotation to pick an ActivityInfo
     * constant. For example, portrait with ROTATION_90 or ROTATION_180 gives REVERSE_PORTRAIT, and
     * landscape with ROTATION_90 gives LANDSCAPE. The result is null for non-Activity contexts and
     * for any other orientation value.
     */
    @JvmStatic
    fun getScreenOrientation(context: Context): Int? {
        val rotation = getDisplayRotation(context) ?: return null
        val configuration = context.resources.configuration

        return if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_180) {
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270) {
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        } else {
            null
        }
    }

    /**
     * Returns true when at least one activity matches the intent. Any exception from the query
     * becomes false. On Android 11 and later, package visibility rules can hide matches.
     */
    @SuppressLint("QueryPermissionsNeeded")
    @JvmStatic
    fun canResolveIntent(context: Context, intent: Intent): Boolean {
        return runCatching {
            context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
        }.getOrElse { false }
    }

    /**
     * Looks up the installer of this app's own package, which can be null when none is recorded.
     * Exceptions from the package manager propagate to the caller.
     */
    @SuppressLint("NewApi")
    @JvmStatic
    fun getInstallerPackageName(context: Context): String? {
        val pm = context.packageManager
        val pkgName = context.packageName
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pm.getInstallSourceInfo(pkgName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            pm.getInstallerPackageName(pkgName)
        }
    }

    @JvmStatic
    fun getLocale(context: Context): Locale? {
        return context.resources?.configuration?.locales?.get(0)
    }

    /**
     * Requests GET_META_DATA so that metaData is filled in. On Tiramisu and later the flag must be
     * wrapped in ApplicationInfoFlags, so flags is null on older releases and selects the int
     * overload instead. NameNotFoundException is not caught.
     */
    @SuppressLint("NewApi")
    @JvmStatic
    fun getAppInfo(context: Context): ApplicationInfo {
        val flags = PackageManager.GET_META_DATA.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PackageManager.ApplicationInfoFlags.of(it.toLong())
            } else {
                null
            }
        }

        return if (flags != null) {
            context.packageManager.getApplicationInfo(context.packageName, flags)
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        }
    }
}
