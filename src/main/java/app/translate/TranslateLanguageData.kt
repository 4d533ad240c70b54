/*
 * Immutable language entry holding a code, a native display name and a tracking label.
 */
package app.translate

data class TranslateLanguageData(
    val languageCode: String,
    val displayLanguage: String,
    val trackingLanguage: String
)
