/*
 * Subclasses Gson's TypeToken so the nullable NotifyData type stays available at runtime.
 */
package app.tellania.albamonz

import quaremex.NotifyData
import com.google.gson.reflect.TypeToken

class AlarmSettingTypeToken : TypeToken<NotifyData?>()
