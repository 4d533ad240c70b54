/*
 * A Runnable posted by BrazeHelper that writes one custom attribute to the current Braze user,
 * converting the string value by dataType. It does nothing when there is no current user. Any
 * conversion or SDK exception is caught and printed, so the attribute is left unset.
 */
package analytics

import com.tellania.app.TellaniaApp
import com.braze.Braze
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SetAttributeTask(
    private val dataType: String,
    private val key: String,
    private val value: String,
    private val arrMethod: String
) : Runnable {

    override fun run() {
        Braze.getInstance(TellaniaApp.getContext()).currentUser?.let { user ->
            try {
                when (dataType) {
                    "array" -> {
                        // value must be a JSON string array, and a JSON null skips the let body.
                        // Null elements become empty strings for add or remove. For example,
                        // ["a","b"] with "add" makes two add calls, while any other arrMethod
                        // replaces the whole array.
                        BrazeHelper.gson.fromJson<Array<String?>>(value,BrazeHelper.StringArrayTypeToken().type)?.let { arr ->
                            when(arrMethod) {
                                "add" -> {
                                    for(v in arr) {
                                        user.addToCustomAttributeArray(key,v ?: "")
                                    }
                                }
                                "remove" -> {
                                    for(v in arr) {
                                        user.removeFromCustomAttributeArray(key,v ?: "")
                                    }
                                }
                                else -> {
                                    user.setCustomAttributeArray(key, arr)
                                }
                            }
                        }
                    }
                    "date" -> {
                        // parse throws on text that does not match the pattern, so the
                        // current-time fallback applies only when it returns null. The date is
                        // written back in the same pattern as a string attribute.
                        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(value) ?: Date()
                        val temp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
                        user.setCustomUserAttribute(key, temp)
                    }
                    "bool" -> user.setCustomUserAttribute(key, value.toBoolean())
                    "float" -> user.setCustomUserAttribute(key, value.toFloat())
                    "int" -> user.setCustomUserAttribute(key, value.toInt())
                    "long" -> user.setCustomUserAttribute(key, value.toLong())
                    "double" -> user.setCustomUserAttribute(key, value.toDouble())
                    else -> user.setCustomUserAttribute(key, value)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
