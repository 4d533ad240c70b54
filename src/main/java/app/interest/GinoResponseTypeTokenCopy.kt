/*
 * Gson TypeToken subclass that carries ErrorBody as the target type.
 */
package app.interest

import com.google.gson.reflect.TypeToken
import api.model.ErrorBody

class GinoResponseTypeTokenCopy : TypeToken<ErrorBody>()
