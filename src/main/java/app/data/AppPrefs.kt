/*
 * A singleton for app-wide settings: fixed environment and mode flags, the stored app key, device
 * strings, the cached ad toggle and the capture switch. When data is missing or blank, the readers
 * return an empty string, "unknown", null or true instead.
 */
package app.data

import android.content.Context
import android.os.Build
import app.api2.ServerType
import app.startup.data.ResponseAdvertiseToggle
import app.util.PrefsUtil
import c10.e_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import styleables.PrefsHelper

object AppPrefs {

    /**
     * 개발모드
     */
    val enabled = true

    /**
     * 접속 환경
     */
    val environment: ServerType = ServerType.REAL

    /** The live service: the app logs nothing there. */
    fun isProduction(): Boolean = environment == ServerType.REAL

    fun getAppKey(): String {
        // Reads through PrefsUtil.mPreferences, not a Context. A missing key or a stored null
        // gives an empty string.
        val appKey = PrefsUtil.mPreferences.getString("appKey", "") ?: ""
        return appKey
    }

    /** Stores the app key (app/start's Key_No) that getAppKey and getAppKeyFromContext read. */
    fun setAppKey(context: Context, key: String) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        PrefsHelper.getPreferences(context).edit().putString("appKey", key).apply()
    }

    @e_2
    fun getAppKeyFromContext(context: Context): String {
        val appKey = PrefsHelper.getPreferences(context).getString("appKey", "") ?: ""
        return appKey
    }

    fun getDeviceModel(): String {
        return try {
            val model = Build.MANUFACTURER + " " + Build.MODEL
            // The trim drops every char at or below a space. A blank manufacturer and model give "
            // ", which trims to empty and returns unknown.
            if (model.trim { it <= ' ' } == "") "unknown" else model
        } catch (e: Exception) {
            "unknown"
        }
    }

    fun getOsVersion(): String {
        return try {
            val version = Build.VERSION.RELEASE
            if (version.trim { it <= ' ' } == "") "unknown" else version
        } catch (e: Exception) {
            "unknown"
        }
    }

    /**
     * 광고 토글 정보 조회
     */
    fun getAdToggleInfo(): ResponseAdvertiseToggle? {
        return try {
            val adToggleJson = PrefsUtil.mPreferences.getString("AD_TOGGLE_INFO", "") ?: ""
            // The anonymous TypeToken keeps the full type for Gson. Empty stored JSON makes
            // fromJson return null, and malformed JSON lands in the catch.
            val type = object : TypeToken<ResponseAdvertiseToggle>() {}.type
            Gson().fromJson<ResponseAdvertiseToggle>(adToggleJson, type)

        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

    /**
     * onAppGuin 캡쳐 켜기/끄기 설정
     * default true : 캡쳐 가능
     */
    fun isAppGuinCaptureEnabled(context: Context): Boolean {
        return try {
            PrefsHelper.getPreferences(context).getBoolean("APP_GUIN_CAPTURE", true)
        } catch(e: Exception) {
            true
        }
    }
}
