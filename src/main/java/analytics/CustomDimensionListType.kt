/*
 * Gson type token for reading a JSON array as a nullable list of GaCustom.
 */
package analytics

import com.google.gson.reflect.TypeToken
import app.analytics2.GaCustom

class CustomDimensionListType : TypeToken<ArrayList<GaCustom>?>()
