/*
 * Same Gson type capture as ResultTypeToken, reached through the ApiResult alias for ErrorBody.
 */
package app.auth.callback

import com.google.gson.reflect.TypeToken
import api.model.ErrorBody as ApiResult

class ResultTypeTokenAlt : TypeToken<ApiResult>()
