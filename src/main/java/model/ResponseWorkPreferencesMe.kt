package model

import com.google.gson.annotations.SerializedName

// 업무 선호도
data class ResponseWorkPreferencesMe(
    @SerializedName("preferenceType") var preferenceType: String? = null,
    @SerializedName("keywordCodes") var keywordCodes: List<TypeCode>? = null,
    @SerializedName("area") var area: List<TypeCode>? = null,
    @SerializedName("workPeriodTypes") var workPeriodTypes: List<String>? = null,
    @SerializedName("createdAt") var createdAt: String? = null,
)
