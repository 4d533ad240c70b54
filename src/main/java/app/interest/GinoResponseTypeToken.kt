/*
 * Gson TypeToken subclass that carries the ErrorBody type for parsing.
 */
package app.interest

import com.google.gson.reflect.TypeToken
import api.model.ErrorBody

class GinoResponseTypeToken : TypeToken<ErrorBody>()
