package analytics

/**
 * Kotlin builds this event when the object is first accessed.
 */
object HomeScreenStates {
    @JvmField val regionSettingsClose: GaClickEvent = GaClickEvent("홈V2_MO", "지역설정", "닫기")

    init {
        // Event is created but not stored
        GaClickEvent("홈V2_MO", "상세필터", "클릭")
    }
}
