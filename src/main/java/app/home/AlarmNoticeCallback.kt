/*
 * Handles the reply to an alarm subscription request. A successful response records consent
 * attributes and shows a short toast naming the alarm type, and any other response is ignored. The
 * member type is read from LoginPreferences twice: once to choose an event attribute key and once
 * to choose a consent key.
 */
package app.home

import android.os.Handler
import android.os.Looper
import analytics.BrazeHelper
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain
import app.search2.ToastHelper
import app.recent.LoginPreferences
import retrofit2.Response

class AlarmNoticeCallback(val activity: ActMain, val alarmType: Int) : (Response<*>) -> Unit {
  override fun invoke(response: Response<*>) {
    if (response.isSuccessful) {
      val context = activity
      // Types 4 and 8 get their own titles, and every other value falls back to the suit title.
      val gaValA = when (alarmType) {
        4 -> context.getString(R.string.alarm_event_title)
        8 -> context.getString(R.string.alarm_smart_title)
        else -> context.getString(R.string.alarm_suit_title)
      }
      // A corp type of -1 is handled like 0. Any value other than -1, 0 or 1 gives an empty key,
      // so the event attribute below is skipped.
      val eventGaValG = when (LoginPreferences.getCorpType(context)) {
        0, -1 -> context.getString(R.string.alarm_event_title_1)
        1 -> context.getString(R.string.alarm_event_title_2)
        else -> ""
      }
      // consent flag per member type (0: personal, 1: company)
      when (LoginPreferences.getCorpType(context)) {
          0 -> BrazeHelper.setCustomAttribute(context, "\uac1c\uc778\uc815\ubcf4\uc218\uc9d1\ubc0f\uc774\uc6a9\ub3d9\uc758\uc5ec\ubd80", true.toString(), "bool")
          1 -> BrazeHelper.setCustomAttribute(context, "\uae30\uc5c5_\uac1c\uc778\uc815\ubcf4\uc218\uc9d1\ubc0f\uc774\uc6a9\ub3d9\uc758\uc5ec\ubd80", true.toString(), "bool")
      }

      if (eventGaValG.isNotEmpty()) {
        BrazeHelper.setCustomAttribute(context, eventGaValG, true.toString(), "bool")
      }
      // The title has the literal substring removed and is trimmed before it fills the message's
      // format placeholder.
      ToastHelper.createToast(context, context.getString(R.string.advertising_comment_10).format(gaValA.replace("\uc54c\ub9bc", "").trim()), true).apply {
        show()
        // dismiss the toast early
        Handler(Looper.getMainLooper()).postDelayed({ cancel() }, 1500L)
      }
    }
  }
}
