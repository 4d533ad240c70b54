/*
 * Function object whose behaviour depends on mode. Mode 0 stores the layout coordinates and their
 * width. Any other mode passes first, second and value on to SetCustomUserAttributeStep.a and
 * returns its result.
 */
package alarmsetting.ui

import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.SetCustomUserAttributeStep
import com.braze.ui.actions.brazeactions.steps.StepData
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class MultiModeFunction(private val mode: Int, private val first: Any, private val second: Any) :
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                // A null value, or an argument of another type, makes the cast throw.
                val listItem = value as LayoutCoordinates
                (first as MutableState<Any?>).value = listItem
                // 상위 32비트 값을 Float로 저장
                (second as MutableState<Any?>).value = listItem.size.width.toFloat()
                Unit
            }

            else -> {
                SetCustomUserAttributeStep.a(first as StepData, second, value as BrazeUser)
            }
        }
    }
}
