/*
 * Subclassing TypeToken captures ErrorBody as a generic type that Gson can use.
 */
package app.interest

import api.model.ErrorBody
import com.google.gson.reflect.TypeToken

class ErrorBodyTypeToken : TypeToken<ErrorBody>()
