/*
 * Records a completed registration in Braze. It always sets a boolean attribute from the
 * fine-location permission state. Only when errcode is 0 does it post the sign-up event and set
 * the sign-up date attribute.
 */
package analytics

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import app.model.KeyValueItem
import androidx.core.content.ContextCompat
import app.ui.base.BaseWebActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object UserEventTracker {

    @JvmStatic
    fun trackRegistration(context: BaseWebActivity, errcode: Int) {
        when (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PackageManager.PERMISSION_GRANTED -> BrazeHelper.setCustomAttribute(context, "위치기반서비스동의여부", "true", "bool")
            else -> BrazeHelper.setCustomAttribute(context, "위치기반서비스동의여부", "false", "bool")
        }
        val list = ArrayList<KeyValueItem>()
        // Uses ISO 8601 with the offset via XXX; a formatting failure leaves an empty string
        // rather than aborting the tracking.
        var date = try { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault()).format(Date()) } catch (ex: Exception) { "" }
        list.add(KeyValueItem(date, 4))
        if(errcode==0) {
            Handler(Looper.getMainLooper()).post(
                AdParam(context, "개인_회원가입완료", list)
            )
        }
        if(errcode==0) {
            // The date is formatted again, so the attribute can differ slightly from the event's
            // timestamp. No dataType is given, so SetAttributeTask stores it as a plain string.
            date = try { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault()).format(Date()) } catch (ex: Exception) { "" }
            BrazeHelper.setCustomAttribute(context, "회원가입일자", date)
        }
    }
}
