/*
 * On a successful Retrofit response, stores beforeId under the GL_BEFORE_A_ID preference key, with
 * null saved as an empty string, then passes it to AnalyticsUtil.setGaid. An unsuccessful response
 * changes nothing, and any exception while saving is printed and swallowed.
 */
package app.home

import styleables.PrefsHelper
import analytics.AnalyticsUtil
import com.tellania.app.ui.main.ActMain
import retrofit2.Response

class GlBeforeIdSaver(
    @JvmField val activity: ActMain,
    @JvmField val beforeId: String?,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val response = arg as Response<*>
        if (response.isSuccessful) {
            try {
                val editor = PrefsHelper.getPreferences(activity.activityContext).edit()
                editor.putString("GL_BEFORE_A_ID", beforeId ?: "")
                editor.apply()
                AnalyticsUtil.setGaid(beforeId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return Unit
    }
}
