/*
 * Gson type token for reading a nullable list of nullable PayCode.
 */
package app.tellania.albamonz

import quaremex.PayCode
import com.google.gson.reflect.TypeToken

class PayTypeListTypeToken : TypeToken<List<PayCode?>?>() {}
