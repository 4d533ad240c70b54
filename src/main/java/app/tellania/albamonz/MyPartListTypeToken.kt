/*
 * Gson type token for reading a nullable list of nullable PartData.
 */
package app.tellania.albamonz

import quaremex.PartData
import com.google.gson.reflect.TypeToken

class MyPartListTypeToken : TypeToken<List<PartData?>?>() {}
