package app.auth.callback

import com.google.gson.reflect.TypeToken
import api.model.ErrorBody

/**
 * Subclassing TypeToken keeps the ErrorBody type at runtime for Gson.
 */
class ResultTypeToken : TypeToken<ErrorBody>()
