package model

import com.google.gson.annotations.SerializedName

// 업무 선호도
data class RequestWorkPreferences(
    @SerializedName("preferenceType") var preferenceType: String? = null,
    @SerializedName("keywordCodes") var keywordCodes: List<TypeCode>? = null,
    @SerializedName("coordinate") var coordinate: Coordinate? = null, // 위치 좌표
    @SerializedName("workTermTypes") var workTermTypes: List<String>? = null
)
