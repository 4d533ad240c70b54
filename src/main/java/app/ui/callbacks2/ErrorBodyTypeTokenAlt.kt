package app.ui.callbacks2

import api.model.ErrorBody
import com.google.gson.reflect.TypeToken

/**
 * 错误正文类型令牌
 */
class ErrorBodyTypeTokenAlt: TypeToken<ErrorBody>()
