package app.auth.callback

import com.google.gson.reflect.TypeToken
import model.ApiResult

/**
 * Subclassing TypeToken keeps the ApiResult type at runtime for Gson.
 */
class ResultTypeToken : TypeToken<ApiResult>()
