package model

import com.google.gson.annotations.SerializedName

// 데이터 클래스
data class WorkPreferenceItem(
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("emoji") val emoji: String?,
    @SerializedName("sortOrder") val sortOrder: Int?   // 정렬 순서
)
