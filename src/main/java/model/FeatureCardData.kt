package model

/**
 * Built in code rather than parsed; imageRes holds an image resource ID.
 */
data class FeatureCardData(
    val title1: String, // 첫 번째 타이틀
    val title2: String, // 두 번째 타이틀
    val description: String, // 설명
    val imageRes: Int // 이미지 리소스 ID
)
