/*
 * Captures ErrorBody as a Gson TypeToken so that its Type can be handed to Gson.
 */
package app.ui.callbacks2

import api.model.ErrorBody
import com.google.gson.reflect.TypeToken

class ErrorBodyTypeToken: TypeToken<ErrorBody>()
