/*
 * Gson TypeToken that captures the nullable ErrorBody type.
 */
package api.model

import com.google.gson.reflect.TypeToken

class ErrorBodyTypeToken : TypeToken<ErrorBody?>()
