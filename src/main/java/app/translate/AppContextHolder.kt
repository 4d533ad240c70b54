/*
 * Holds an Android Context plus an insertion-ordered map of language data.
 */
package app.translate

import android.content.Context

class AppContextHolder(context: Context) {
    val context: Context = context

    private val translateLanguageData = linkedMapOf<String, TranslateLanguageData>()
}
