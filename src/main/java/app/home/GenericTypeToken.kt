/*
 * Captures ErrorBody as a Gson TypeToken so its Type can be passed to deserialization.
 */
package app.home

import com.google.gson.reflect.TypeToken
import api.model.ErrorBody

class GenericTypeToken : TypeToken<ErrorBody>()
