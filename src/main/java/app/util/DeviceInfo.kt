/*
 * Answers device and app questions and starts system screens through the platform's package,
 * notification, settings and calendar services. Most methods read the process-wide context from
 * the app's context holder rather than taking one. They catch their own errors and return a
 * fallback such as "", "0", true or false, so callers rarely see exceptions. getDeviceId passes
 * its result through AesCipher, and exitApp reports failures through Logger2.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Build
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.provider.Settings
import android.util.Base64

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity

import androidx.annotation.Keep as ExposedApi
import app.data.AppPrefs

import com.tellania.app.TellaniaApp

import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

import kotlin.system.exitProcess
import kotlin.text.Charsets

object DeviceInfo {

    /**
     * Returns false only when notifications are off for the whole app or the named channel has
     * importance 0 (none). An unknown channel id or any exception gives true.
     */
    fun isChannelEnabled(context: Context, channelID: String): Boolean{
        try {
            val notificationManager: NotificationManagerCompat =
                NotificationManagerCompat.from(context)
            //알림 설정 확인
            if (!notificationManager.areNotificationsEnabled()) {
                return false
            } else {// 채널 확인
                val channels2: List<NotificationChannelCompat> = notificationManager.getNotificationChannelsCompat()
                for (channel in channels2) {
                    if (channel.id == channelID) {
                        if (channel.importance == 0) return false
                    }
                }
            }
        } catch (_: Exception) {

        }

        return true
    }

    /**
     * Sets a cancelled result, closes every activity in this task's affinity and then ends the
     * process. If that throws, it tries once more, and then kills its own pid as a last step.
     */
    fun exitApp(activity: Activity) {
        try {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finishAffinity()
            System.runFinalization()
            exitProcess(0)
        } catch (e: Exception) {
            Logger2.reportError(e)
            try {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finishAffinity()
                System.runFinalization()
                exitProcess(0)
            } catch (e1: Exception) {
                Logger2.reportError(e1)
                android.os.Process.killProcess(android.os.Process.myPid())
                exitProcess(1)
            }
        }
    }

    /**
     * Uses the signing-certificate API on Android P and later and the older signatures field
     * before it. Each signer is hashed with the JCA "SHA" digest and Base64-encoded without line
     * wraps. Only the last signer's hash is kept. The method returns "" when there are no signers
     * or any step throws.
     */
    fun getSignatureHash(): String {
        var currentSignature = ""
        try {
            val packageInfo: PackageInfo
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo = TellaniaApp.ContextHolder.getContext().packageManager
                    .getPackageInfo(
                        getAppPackageName(),
                        PackageManager.GET_SIGNING_CERTIFICATES
                    )
            } else {
                packageInfo = TellaniaApp.ContextHolder.getContext().packageManager
                    .getPackageInfo(getAppPackageName(), PackageManager.GET_SIGNATURES)
            }
            val signatures: Array<Signature?> =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.signingInfo?.apkContentsSigners
                    ?: arrayOf() else packageInfo.signatures
                    ?: arrayOf()
            for (signature in signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature!!.toByteArray())
                currentSignature =
                    String(Base64.encode(md.digest(), Base64.NO_WRAP), Charsets.UTF_8)
            }
        } catch (e: Exception) {
            return ""
        }
        return currentSignature
    }

    /**
     * An alias that returns exactly what getVersionName returns.
     */
    fun getAppVersion(): String = getVersionName()

    /**
     * The TIRAMISU branch passes the flags as PackageInfoFlags, and older levels pass a plain int.
     * Both branches give "" for a null versionName or any exception.
     */
    fun getVersionName(): String {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return TellaniaApp.ContextHolder.getContext().packageManager.getPackageInfo(
                    TellaniaApp.ContextHolder.getContext().packageName,
                    PackageManager.PackageInfoFlags.of(0)
                ).versionName
                    ?: ""
            } else {
                return TellaniaApp.ContextHolder.getContext().packageManager.getPackageInfo(
                    TellaniaApp.ContextHolder.getContext().packageName,
                    0
                ).versionName
                    ?: ""
            }
        } catch (e: Exception) {
            return ""
        }
    }
    /**
     * Marked with Keep (imported as ExposedApi) so code shrinking leaves it in place. The package
     * lookup goes through the context holder, in the same way as getVersionName.
     */
    @ExposedApi
    fun getVersionNameFromContext(context: Context): String {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return TellaniaApp.ContextHolder.getContext().packageManager.getPackageInfo(
                    TellaniaApp.ContextHolder.getContext().packageName,
                    PackageManager.PackageInfoFlags.of(0)
                ).versionName
                        ?: ""
            } else {
                return TellaniaApp.ContextHolder.getContext().packageManager.getPackageInfo(
                    TellaniaApp.ContextHolder.getContext().packageName, 0
                ).versionName
                        ?: ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns the version code as a string, or "0" on any exception. On Android P and later,
     * longVersionCode is cut to its low 32 bits by toInt, so only the plain version code survives
     * when the major part is zero.
     */
    fun getVersionCode(): String {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val packageInfo: PackageInfo =
                    TellaniaApp.ContextHolder.getContext().packageManager.getPackageInfo(
                        TellaniaApp.ContextHolder.getContext().packageName,
                        PackageManager.PackageInfoFlags.of(0)
                    )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    return packageInfo.longVersionCode.toInt().toString()
                } else {
                    return packageInfo.versionCode.toString()
                }
            } else {
                val packageInfo: PackageInfo =
                    TellaniaApp.ContextHolder.getContext().packageManager.getPackageInfo(
                        TellaniaApp.ContextHolder.getContext().packageName, 0
                    )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    return packageInfo.longVersionCode.toInt().toString()
                } else {
                    return packageInfo.versionCode.toString()
                }
            }
        } catch (e: Exception) {
            return "0"
        }
    }

    /**
     * Builds the id from the build serial, read by reflection, with ANDROID_ID appended.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        var id = ""
        try {
            id = Build::class.java.getField("SERIAL").get(null) as String
        } catch (e: Exception) {
        }
        var aID: String? = ""
        try {
            aID = Settings.Secure.getString(
                TellaniaApp.ContextHolder.getContext().contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
        }
        try {
            if (aID != null) {
                // When ANDROID_ID is null, the serial stands alone.
                id += aID
            }
            try {
                // the normalized value is only used to detect an unknown serial
                val normalized = id.lowercase(Locale.getDefault()).trim()
                // Matches only when the whole string is "unknown", e.g. serial "unknown" with a
                // null ANDROID_ID. Then a new random UUID is used without dashes, giving 32 hex
                // characters that differ on every call.
                if (normalized == "unknown") {
                    id = UUID.randomUUID().toString()
                    id = id.replace("-", "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                id = ""
            }
            try {
                // The id is returned encrypted, with the line breaks of Base64.DEFAULT removed. If
                // encryption throws, the plain id is returned instead.
                id = AesCipher.encrypt(id)
                id = id.replace("\n", "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return id
        } catch (ex: Exception) {
            return id
        }
    }

    fun getAppPackageName(): String {
        return "com.tellania.app"
    }

    fun getUserAgent():String{
        // Reads the "AFID" preference. A non-empty value becomes "AFID/<value>", and an empty
        // value adds nothing, which leaves two spaces between the platform tag and "OSVersion".
        val channelOrAffId = (PrefsUtil.mPreferences.getString("AFID", "") ?: "").let {
            if(it.isNotEmpty()) "AFID/${(PrefsUtil.mPreferences.getString("AFID", "") ?: "")}" else ""
        }
        // Combines a fixed product prefix with the version name, the app key from AppPrefs and the
        // OS version from AppPrefs.
        return "ACMEJOBS(${getVersionName()};${AppPrefs.getAppKey()};)/GA_Android $channelOrAffId OSVersion/${AppPrefs.getOsVersion()}"
    }

    /**
     * Launches the package if the package manager knows it, and otherwise sends the user to its
     * store listing.
     */
    fun openOrInstallApp(context: Context, pkgName: String) {
        try {
            var installed: Boolean
            try {
                //앱이 설치되었는지 패키지 매니저로 확인하는 부분
                val packageManager = context.packageManager
                // getPackageInfo throws NameNotFoundException for a missing package, so the catch
                // below is the path that sets installed to false.
                installed = packageManager?.getPackageInfo(
                    pkgName,
                    PackageManager.GET_ACTIVITIES
                ) != null
            } catch (e: PackageManager.NameNotFoundException) {
                //앱이 설치되었지 않았을 때 0을 반환하게한다.
                installed = false
            }
            //앱이 설치되어 있다면 앱을 실행하고,
            //앱이 설치되어 있지 않다면 플레이 스토어로 이동
            if (installed) {
                try {
                    //open the app passed in pkgName
                    val intent =
                        context.packageManager?.getLaunchIntentForPackage(pkgName)
                    // NEW_TASK is set because the context may not be an activity.
                    intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // A package with no launch intent gives null here. startActivity then fails,
                    // and the catch prints the error.
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                openPlayStore(context, pkgName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openPlayStore(context: Context, pkgName: String) {
        try {
            val url: String = "market://details?id=" + pkgName
            val intent: Intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Same URI as openPlayStore, but any failure is dropped without being printed.
     */
    fun openPlayStoreFromContext(context: FragmentActivity, gPack: String) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse("market://details?id=$gPack")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }



    /**
     * Opens the system insert-event screen filled in with the given values. It returns true once
     * that screen has been started, not once the user saves the event. Begin and end times are
     * epoch milliseconds.
     */
    fun addCalendarEvent(
        activity: Activity,
        title: String,
        dec: String,
        location: String,
        beginTime: Long,
        endTime: Long,
        allDay: Int
    ): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI) // 일정 추가 요청
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime) // 스케줄 시작시간
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime) // 스케줄 종료시간
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, allDay == 1) // 해당 날짜에 제목만
                .putExtra(Events.TITLE, title) // 이벤트 명칭
                .putExtra(Events.DESCRIPTION, dec) // 이벤트에 대한 설명
                .putExtra(Events.EVENT_LOCATION, location) // 이벤트 장소

            activity.startActivity(intent)
            true
        }catch (ex:Exception){
            false
        }
    }
}
