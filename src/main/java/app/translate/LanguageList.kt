/*
 * Builds the list of twelve translation languages, each with its code, its name in that language
 * and its Korean name.
 */
package app.translate

object LanguageList {
    /**
     * A new ArrayList is built on every call, so a caller can change its copy without touching
     * other callers' lists; order follows the add calls, English first.
     */
    fun buildLanguageList(): ArrayList<TranslateLanguageData> {
        return ArrayList<TranslateLanguageData>().apply {
            // The second field is the language's own name and the third is its Korean label.
            add(TranslateLanguageData("en", "English", "영어"))
            add(TranslateLanguageData("zh", "中文", "중국어"))
            add(TranslateLanguageData("ja", "日本語", "일본어"))
            add(TranslateLanguageData("hi", "हिंदी", "힌디어"))
            add(TranslateLanguageData("th", "ภาษาไทย", "태국어"))
            add(TranslateLanguageData("vi", "Tiếng Việt", "베트남어"))
            add(TranslateLanguageData("id", "Bahasa Indonesia", "인도네시아어"))
            add(TranslateLanguageData("fr", "Français", "프랑스어"))
            add(TranslateLanguageData("de", "Deutsch", "독일어"))
            add(TranslateLanguageData("es", "Español", "스페인어"))
            add(TranslateLanguageData("it", "Italiano", "이탈리아어"))
            add(TranslateLanguageData("ru", "Русский", "러시아어"))
        }
    }
}
