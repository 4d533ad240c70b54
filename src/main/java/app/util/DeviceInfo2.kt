/*
 * Reads device and app state: Google Play Services availability and version, the active network
 * transport, the app label and the top activity of this app's task. It also reads intent extras
 * and URL-encodes or decodes strings. No state is kept between calls, and getAppName passes its
 * label through urlEncode. Every method except getHashMapExtra catches its own failures and
 * returns a fallback: an empty string, null, zero, a failure triple or an error map. Callers must
 * treat that fallback as "unknown", not as a real value.
 */
package app.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.util.TypedValue
import c10.e_2
import com.tellania.app.TellaniaApp
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.io.Serializable
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.HashMap

/**
 * Every lookup goes through TellaniaApp.appContext(), so these helpers need no Context argument
 * except dpToPx.
 */
object DeviceInfo2 {

    // Google Play Services 사용 가능 여부 및 상세 정보 확인
    fun getGooglePlayServicesStatus(): Triple<Boolean, Int, String> {
        // Any exception from the availability query yields (false, -1, "Check Failed: …"), so a
        // code of -1 marks a failed check rather than a Play Services result.
        return try {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(TellaniaApp.appContext())

            val isAvailable = resultCode == ConnectionResult.SUCCESS
            // Only five codes get a name; any other code, e.g. 18, becomes "Unknown Status (18)"
            // while isAvailable stays false.
            val statusMessage = when (resultCode) {
                ConnectionResult.SUCCESS -> "Available"
                ConnectionResult.SERVICE_MISSING -> "Service Missing"
                ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> "Update Required"
                ConnectionResult.SERVICE_DISABLED -> "Service Disabled"
                ConnectionResult.SERVICE_INVALID -> "Service Invalid"
                else -> "Unknown Status ($resultCode)"
            }

            Triple(isAvailable, resultCode, statusMessage)
        } catch (e: Exception) {
            Logger2.logErrorWithTag("Failed to check Google Play Services compatibility", e)
            Triple(false, -1, "Check Failed: ${e.message}")
        }
    }


    @e_2
    fun dpToPx(context: Context, dp: Int): Int {
        var pixel = 0f;
        try {
            // densityDpi / 160 scales against the 160 dpi baseline, e.g. 480 dpi and 10 dp gives
            // 3.0 * 10 = 30 px; if this throws, pixel stays 0.
            pixel = (context.resources.displayMetrics.densityDpi / 160f) * dp
        } catch (e: Exception) {
        }

        // toInt truncates toward zero, e.g. 1.5 * 3 = 4.5 px becomes 4.
        return pixel.toInt();
    }

    fun dipToPx(dip: Float): Int {

        var pixel = 0f;
        try {
            // applyDimension scales by the display metrics' density rather than densityDpi / 160,
            // so for the same value its result can differ from dpToPx; on failure it returns 0.
            pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dip,
                TellaniaApp.appContext().getResources().getDisplayMetrics());
        } catch (e: Exception) {
        }

        return pixel.toInt();
    }

    fun getAppName(): String {
        try {

            // From Android 13 the ApplicationInfoFlags overload is used; older versions use the
            // int-flag overload. Both branches then URL-encode the label, so "My App" is returned
            // as "My+App", and any failure returns "".
            if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val appInfo =
                    TellaniaApp.appContext().packageManager.getApplicationInfo(
                        TellaniaApp.appContext().packageName, PackageManager.ApplicationInfoFlags.of(0))

                return urlEncode(
                    TellaniaApp.appContext().packageManager.getApplicationLabel(appInfo).toString()
                )

            } else {
                val appInfo =
                    TellaniaApp.appContext().packageManager
                        .getApplicationInfo(TellaniaApp.appContext().packageName,
                            PackageManager.GET_META_DATA)
                return urlEncode(
                    TellaniaApp.appContext().packageManager.getApplicationLabel(appInfo).toString()
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return ""
        }
    }

    @SuppressLint("MissingPermission")
    fun getNetworkType(): String {
        // The result stays "" when there is no active network, when its capabilities are null, or
        // when it uses none of the three transports checked.
        var result = ""

        try {
            val cm =
                TellaniaApp.appContext().getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager

            val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)

            if (networkCapabilities != null) {
                // Wi-Fi is tested first, so a network that reports both Wi-Fi and cellular
                // transports is reported as "WIFI".
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    result = "WIFI"
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    result = "MOBILE"
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    result = "ETHERNET"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    // Google Play Services 상세 정보 조회
    fun getGooglePlayServicesInfo(): Map<String, Any> {
        return try {
            // If the Play Services package is not installed, getPackageInfo throws
            // NameNotFoundException, and the catch returns the error map.
            val packageInfo = TellaniaApp.appContext().packageManager
                .getPackageInfo("com.google.android.gms", 0)

            // longVersionCode exists only from API 28; older versions widen the int versionCode to
            // Long, so both branches produce a Long.
            val versionCode = if (SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }

            // Values mix types: "enabled" is a Boolean or the string "Unknown", and the install
            // times are Long milliseconds. The error map uses different keys ("error",
            // "available"), so callers must check which keys are present.
            mapOf(
                "versionName" to (packageInfo.versionName ?: "Unknown"),
                "versionCode" to versionCode,
                "packageName" to packageInfo.packageName,
                "enabled" to (packageInfo.applicationInfo?.enabled ?: "Unknown"),
                "firstInstallTime" to packageInfo.firstInstallTime,
                "lastUpdateTime" to packageInfo.lastUpdateTime
            )
        } catch (e: Exception) {
            Logger2.logErrorWithTag("Failed to get Google Play Services info", e)
            mapOf(
                "error" to (e.message ?: "Unknown error"),
                "available" to false
            )
        }
    }

    // Google Play Services 버전 정보
    fun getGooglePlayServicesVersion(): String {
        // Returns versionName followed by the version code in parentheses; a missing versionName
        // shows as "Unknown", and any failure returns "Not Available".
        return try {
            val packageInfo = TellaniaApp.appContext().packageManager
                .getPackageInfo("com.google.android.gms", 0)

            val versionCode = if (SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }

            "${packageInfo.versionName ?: "Unknown"} ($versionCode)"
        } catch (e: Exception) {
            Logger2.logErrorWithTag("Failed to get Google Play Services version", e)
            "Not Available"
        }
    }

    fun getTopActivityClassName(): String? {
        return try {
            val activityManager =
                TellaniaApp.appContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // appTasks lists only this app's tasks. The first task's top activity is used, and the
            // result is null when there are no tasks, no top activity, or an error, which is
            // reported through Logger2.
            val appTasks = activityManager.appTasks
            if (appTasks == null || appTasks.isEmpty()) {
                null
            } else appTasks[0].taskInfo.topActivity?.className
        } catch (throwable: Throwable) {
            Logger2.reportError(throwable)
            null
        }
    }


    fun getHashMapExtra(getInto: Intent): Serializable? {
        // From Android 13 the extra is type-checked against HashMap, so a value of another type
        // gives null; older versions return any Serializable stored under "hashMap". Exceptions
        // are not caught here.
        return if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getInto.getSerializableExtra(
                "hashMap",
                HashMap::class.java)
        } else {

            @Suppress("DEPRECATION")
            getInto.getSerializableExtra("hashMap")

        }
    }

    fun urlDecode(value: String): String {
        try {
            // Only non-empty input is decoded. Empty input and decoding errors, such as a
            // malformed escape like "%zz", both return "".
            if (value?.length != null && value?.length != 0) {
                // "+" and percent escapes are decoded as UTF-8, e.g. "a+b%20c" becomes "a b c".
                val decodeStr = URLDecoder.decode(value, "UTF-8")
                if (decodeStr != null) return decodeStr
            }
            return ""
        } catch (e: Exception) {
            return ""
        }

    }

    fun urlEncode(value: String): String {
        try {
            if (value?.length != null && value?.length != 0) {
                // Spaces become "+" and reserved characters become UTF-8 percent escapes, e.g. "a
                // b&c" becomes "a+b%26c"; empty input or an error returns "".
                val decodeStr = URLEncoder.encode(value, "UTF-8")
                if (decodeStr != null) return decodeStr
            }
            return ""
        } catch (e: Exception) {
            return ""
        }

    }



}
