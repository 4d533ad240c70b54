/*
 * Gson type token for reading a nullable PayCondition from JSON.
 */
package app.tellania.albamonz

import quaremex.SearchConditionData
import com.google.gson.reflect.TypeToken

class SelectedPayTypeTypeToken : TypeToken<SearchConditionData.Condition.ExtensionCondition.TellaniaZ.PayCondition?>() {}
