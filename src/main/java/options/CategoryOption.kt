package options

/**
 * One selectable option of the main screen's job filter sheet (code sent to the server, name
 * shown).
 */
data class CategoryOption(val code: String = "", val name: String = "")
