/*
 * Runs one of five actions chosen by caseIndex on the single stored arg, casting arg to the type
 * that case needs. A mismatched arg throws ClassCastException only when invoke runs, and cases 1
 * and the default return Unit.
 */
package app.tasks

import app.ui.base.BaseWebActivity
import app.navigation2.Navigator
import com.braze.models.response.g_2
import com.braze.storage.p_2
import androidx.compose.runtime.MutableState
import org.json.JSONObject

internal class SwitchTask(
  val arg: Any?,
  val caseIndex: Int,
) : Function0<Any?> {
  override fun invoke(): Any? {
    return when (caseIndex) {
      0 -> {
        g_2.b(arg as JSONObject)
      }
      1 -> {
        Navigator.openMainHome((arg as BaseWebActivity).applicationContext)
        Unit
      }
      2 -> {
        (arg as MutableState<Function0<*>>).value.invoke()
      }
      3 -> {
        p_2.b(arg as String)
      }
      else -> {
        (arg as Function0<*>).invoke()
        Unit
      }
    }
  }
}
