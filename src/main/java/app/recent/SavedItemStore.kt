/*
 * Keeps a most-recent-first list of at most five encrypted ids, each with a type tag, stored as
 * JSON under the "user_saved" preferences key. Both save and remove read the list through load,
 * change it in memory and write the whole list back. Every failure is caught: load falls back to
 * an empty list, while save and remove print the stack trace and leave storage unchanged.
 */
package app.recent

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import member.EncryptedText
import app.util.AesCipher
import styleables.PrefsHelper.getPreferences as prefs

object SavedItemStore {

    private const val MAX_RECENT = 5

    /* --------------------------------------------------
        SAVE ITEM
    -------------------------------------------------- */
    fun save(context: Context, id: String, type: String) {
        try {
            val alreadySavedList = load(context)
            val encryptedText = EncryptedText().apply {
                // If encryption throws, the entry is still saved, with an empty cipher text.
                cipherText = try {
                    AesCipher.encrypt(id)
                } catch (e: Exception) {
                    ""
                }
                this.tag = type
            }
            // Remove duplicates
            for (i in alreadySavedList.lastIndex downTo 0) {
                if (alreadySavedList[i].decrypt() == id) {
                    alreadySavedList.removeAt(i)
                }
            }
            // Move to top
            alreadySavedList.add(0, encryptedText)
            // Limit to 5 items
            val finalList = if (alreadySavedList.size > MAX_RECENT) {
                // Copied into a new list because subList is only a view of the original.
                ArrayList(alreadySavedList.subList(0, MAX_RECENT))
            } else {
                alreadySavedList
            }
            val modelToJson = Gson().toJson(finalList)
            prefs(context).edit().putString(
                "user_saved",
                modelToJson ?: ""
            ).apply()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /* --------------------------------------------------
        LOAD ITEMS
    -------------------------------------------------- */
    fun load(context: Context): ArrayList<EncryptedText> {
        return try {
            val jsonData =
                prefs(context).getString("user_saved", "") ?: ""
            // A missing key yields the empty default and therefore an empty list.
            if (jsonData.isEmpty()) {
                ArrayList()
            } else {
                try {
                    val typeToken =
                        object : TypeToken<ArrayList<EncryptedText>>() {}.type
                    // fromJson can return null, for example when the stored text is "null", so
                    // that case also maps to an empty list.
                    Gson().fromJson<ArrayList<EncryptedText>>(jsonData, typeToken)
                        ?: ArrayList()
                } catch (e: Exception) {
                    ArrayList()
                }
            }
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /* --------------------------------------------------
        REMOVE ITEM
    -------------------------------------------------- */
    fun remove(context: Context, id: String) {
        try {
            val list = load(context)
            var removed = false
            for (i in list.lastIndex downTo 0) {
                val decrypted = list[i].decrypt()
                if (decrypted == id) {
                    list.removeAt(i)
                    removed = true
                }
            }
            // Storage is rewritten only when at least one entry matched the id.
            if (removed) {
                val json = Gson().toJson(list)
                prefs(context).edit().putString(
                    "user_saved",
                    json ?: ""
                ).apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
