package analytics

import android.os.Build
import app.data.AppPrefs
import nn.d_2
import app.bridge3.qa_2
import app.firebase.w_2
import app.util.DeviceInfo2

internal fun sendGoogleLoginFail(
    exception: Throwable? = null,
    errorMessage: String? = null,
    credentialType: String? = null,
    retryCount: Int? = null
) {
    val crashlytics = d_2.a()
    val context: w_2 = crashlytics.a
    crashlytics.c("app_key", AppPrefs.getAppKey())
    crashlytics.c("login_type", "google")

    exception?.let { throwable ->
        crashlytics.c("exception_type", throwable::class.java.simpleName)
        crashlytics.c("exception_message", throwable.message ?: "Unknown")
        crashlytics.c("exception_cause", throwable.cause?.toString() ?: "Unknown")
    }
    errorMessage?.let { crashlytics.c("error_message", it) }
    credentialType?.let { crashlytics.c("credential_type", it) }
    // Sayısal değerler metne çevrilip doğrudan çekirdek üzerinden ayarlanır
    retryCount?.let { context.o.a.a(qa_2(1, it.toString(), context, "retry_count")) }

    // Google Play Services Bilgileri
    try {
        val playServicesInfo = DeviceInfo2.getGooglePlayServicesInfo()
        for ((key, value) in playServicesInfo) {
            crashlytics.c("play_services_$key", value.toString())
        }
    } catch (e: Exception) {
        crashlytics.c("play_services_info_error", e.message ?: "Unknown")
    }

    // Google Play Services Uyumluluk Durumu
    try {
        val compatibility = DeviceInfo2.getGooglePlayServicesStatus()

        context.o.a.a(qa_2(1, compatibility.first.toString(), context, "play_services_available"))
        context.o.a.a(qa_2(1, compatibility.second.toString(), context, "play_services_result_code"))
        crashlytics.c("play_services_status_message", compatibility.third)
    } catch (e: Exception) {
        crashlytics.c("play_services_compatibility_error", e.message ?: "Unknown")
    }

    // Google Play Services Versiyonu
    try {
        crashlytics.c("play_services_version", DeviceInfo2.getGooglePlayServicesVersion())
    } catch (e: Exception) {
        crashlytics.c("play_services_version_error", e.message ?: "Unknown")
    }

    // Cihaz Bilgileri
    try {
        crashlytics.c("device_manufacturer", Build.MANUFACTURER)
        crashlytics.c("device_model", Build.MODEL)
        crashlytics.c("android_version", Build.VERSION.RELEASE)
        context.o.a.a(qa_2(1, Build.VERSION.SDK_INT.toString(), context, "android_sdk"))
    } catch (e: Exception) {
        crashlytics.c("device_info_error", e.message ?: "Unknown")
    }

    // Ağ Bilgileri
    try {
        crashlytics.c("network_type", DeviceInfo2.getNetworkType())
    } catch (e: Exception) {
        crashlytics.c("network_info_error", e.message ?: "Unknown")
    }

    exception?.let { crashlytics.b(it) }
}
