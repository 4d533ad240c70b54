package app.auth.callback

import com.google.gson.reflect.TypeToken
import model.ApiResult

class ResultTypeTokenAlt : TypeToken<ApiResult>()
