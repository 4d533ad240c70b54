/*
 * Gson model with optional company name and info strings; a missing key leaves the field null.
 */
package app.data

import com.google.gson.annotations.SerializedName

data class CompanyInfoData(
    @SerializedName("companyName")
    val companyName: String? = null,
    @SerializedName("companyInfo")
    val companyInfo: String? = null
)
