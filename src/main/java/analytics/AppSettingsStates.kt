/*
 * Holds two prebuilt click events that differ only in their third argument.
 */
package analytics

object AppSettingsStates {
    @JvmField val homeSettingsOld: GaClickEvent = GaClickEvent("앱설정_MO", "홈 화면 설정", "기존 홈")
    @JvmField val homeSettingsNew: GaClickEvent = GaClickEvent("앱설정_MO", "홈 화면 설정", "새로운 홈")
}
