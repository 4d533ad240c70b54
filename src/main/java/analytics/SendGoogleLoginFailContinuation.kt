/*
 * Records a failed Google sign-in on Crashlytics. It sets fixed and argument-derived keys, then
 * Play Services, device and network details, and finally records the exception, if one is given.
 * Each group of details sits in its own try block, so a failure in one group still lets the later
 * groups run. The failure is stored under a matching *_error key instead.
 */
package analytics

import android.os.Build
import app.data.AppPrefs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util.DeviceInfo2

internal fun sendGoogleLoginFail(
    exception: Throwable? = null,
    errorMessage: String? = null,
    credentialType: String? = null,
    retryCount: Int? = null
) {
    val crashlytics = FirebaseCrashlytics.getInstance()
    // These two keys are set on every call, even when no exception or message is given.
    crashlytics.setCustomKey("app_key", AppPrefs.getAppKey())
    crashlytics.setCustomKey("login_type", "google")

    // A missing message or cause is stored as "Unknown", not left unset.
    exception?.let { throwable ->
        crashlytics.setCustomKey("exception_type", throwable::class.java.simpleName)
        crashlytics.setCustomKey("exception_message", throwable.message ?: "Unknown")
        crashlytics.setCustomKey("exception_cause", throwable.cause?.toString() ?: "Unknown")
    }
    errorMessage?.let { crashlytics.setCustomKey("error_message", it) }
    credentialType?.let { crashlytics.setCustomKey("credential_type", it) }
    // Sayısal değerler metne çevrilip doğrudan çekirdek üzerinden ayarlanır
    retryCount?.let { crashlytics.setCustomKey("retry_count", it.toString()) }

    // Google Play Services Bilgileri
    try {
        // Each entry of the returned map becomes its own key with a "play_services_" prefix, and
        // its value is stored as text.
        val playServicesInfo = DeviceInfo2.getGooglePlayServicesInfo()
        for ((key, value) in playServicesInfo) {
            crashlytics.setCustomKey("play_services_$key", value.toString())
        }
    } catch (e: Exception) {
        crashlytics.setCustomKey("play_services_info_error", e.message ?: "Unknown")
    }

    // Google Play Services Uyumluluk Durumu
    try {
        val compatibility = DeviceInfo2.getGooglePlayServicesStatus()

        // The three parts of the result are stored as three keys, in the order availability,
        // result code, status message.
        crashlytics.setCustomKey("play_services_available", compatibility.first.toString())
        crashlytics.setCustomKey("play_services_result_code", compatibility.second.toString())
        crashlytics.setCustomKey("play_services_status_message", compatibility.third)
    } catch (e: Exception) {
        crashlytics.setCustomKey("play_services_compatibility_error", e.message ?: "Unknown")
    }

    // Google Play Services Versiyonu
    try {
        crashlytics.setCustomKey("play_services_version", DeviceInfo2.getGooglePlayServicesVersion())
    } catch (e: Exception) {
        crashlytics.setCustomKey("play_services_version_error", e.message ?: "Unknown")
    }

    // Cihaz Bilgileri
    try {
        crashlytics.setCustomKey("device_manufacturer", Build.MANUFACTURER)
        crashlytics.setCustomKey("device_model", Build.MODEL)
        crashlytics.setCustomKey("android_version", Build.VERSION.RELEASE)
        crashlytics.setCustomKey("android_sdk", Build.VERSION.SDK_INT.toString())
    } catch (e: Exception) {
        crashlytics.setCustomKey("device_info_error", e.message ?: "Unknown")
    }

    // Ağ Bilgileri
    try {
        crashlytics.setCustomKey("network_type", DeviceInfo2.getNetworkType())
    } catch (e: Exception) {
        crashlytics.setCustomKey("network_info_error", e.message ?: "Unknown")
    }

    // The exception is recorded after all the keys are set, so the report carries them.
    exception?.let { crashlytics.recordException(it) }
}
