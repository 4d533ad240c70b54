/*
 * Reads the stored age code and gender from LoginPreferences and writes them as the Age and Gender
 * user properties on the Firebase Analytics instance for the given activity. Each value is written
 * only when present, and any failure is logged rather than thrown.
 */
package analytics

import app.recent.LoginPreferences
import app.ui.base.BaseWebActivity
import com.google.firebase.analytics.FirebaseAnalytics
import app.util.Logger2
import java.util.Locale

object AnalyticsUserPropertiesUtils {

    /**
     * Analytics user properties ayarlar
     * Age: LoginPreferences'den alınan yaş kodu
     * Gender: LoginPreferences'den alınan cinsiyet (male/female formatında)
     */
    fun setAnalyticsUserProperties(context: BaseWebActivity) {
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

            // LoginPreferences'den kullanıcı bilgilerini al
            val age = LoginPreferences.getLoginCode(context)
            val rawGender = LoginPreferences.getLoginGender(context)

            // Age user property set et
            if (age != "" && age != "0") {
                firebaseAnalytics.a.zzk(null, "Age", age, false)
            }

            // Gender user property set et
            if (rawGender != "") {
                // Only "F" or "f" maps to "female"; every other non-empty value, such as "M" or
                // "x", is written as "male".
                val genderFormatted = when (rawGender.uppercase(Locale.getDefault())) {
                    "F" -> "female"
                    else -> "male"
                }
                firebaseAnalytics.a.zzk(null, "Gender", genderFormatted, false)
            }
        } catch (e: Exception) {
            // Any exception from the preference reads or the writes ends here, so the calling
            // activity never sees it.
            Logger2.printDebug(e.message ?: "")
        }
    }
}
