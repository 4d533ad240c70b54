/*
 * Holds one pay-code record read from JSON by Gson, each property bound to its JSON key through
 * @SerializedName.
 */
package quaremex

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so JSON missing any key still deserializes and
 * readers must null-check. Private properties are still part of the generated equals, hashCode,
 * toString and copy.
 */
data class PayCode(
    @SerializedName("applyEndDate"      ) private val applyEndDate: String?              = null,
    @SerializedName("applyStartDate"    ) private val applyStartDate: String?            = null,
    @SerializedName("criteriaYear"      ) private val criteriaYear: Int?                 = null,
    @SerializedName("maximumHourlyWage" ) val maximumHourlyWage: Int?                    = null,
    @SerializedName("minimumHourlyWage" ) var minimumHourlyWage: Int?                    = null,
    @SerializedName("payTypeCode"       ) private val payTypeCode: String?               = null,
    @SerializedName("payTypeKey"        ) val payTypeKey: String?                        = null,
    @SerializedName("displayName"       ) var displayName: String?                = null,
    @SerializedName("step"              ) var step: Int?                                 = null,
    @SerializedName("payType"           ) var payType: String?                     = null
)
