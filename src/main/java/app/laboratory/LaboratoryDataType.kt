/*
 * Supplies LaboratoryData's type to Gson in LaboratoryDataStore.
 */
package app.laboratory

import app.data.LaboratoryData
import com.google.gson.reflect.TypeToken

class LaboratoryDataType : TypeToken<LaboratoryData>()
