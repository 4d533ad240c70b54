/*
 * Acts as a no-argument callback whose tag picks an action on the captured target. Tag 0 reports
 * whether a transition is still running. Tag 1 runs the join screen's back handling. Tag 2 returns
 * the bounds of the focused element, or null. The remaining tags pass the target to three Braze
 * helpers and return their results.
 */
package animation2

import com.tellania.app.ui.join.JoinActivity
import com.braze.BrazeUser
import focus.FocusTargetNode
import foundation.FocusedBoundsNode
import geometry.Bounds
import node.NodeUtils
import org.json.JSONObject

class CompositeAction(private val target: Any?, private val tag: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                with(target as BooleanState) {
                    // Running means the current state differs from the target, a start time other
                    // than the Long.MIN_VALUE sentinel is set, or seeking is on; a non-Boolean
                    // seeking value makes the cast throw.
                    val isRunning =
                        currentState.value != transitionState.targetState ||
                                startTimeState.longValue != Long.MIN_VALUE ||
                                seekingState.value as Boolean
                    isRunning
                }
            }

            1 -> {
                val activity = target as JoinActivity
                activity.handleBack()
                Unit
            }

            2 -> {
                val focusTarget = (target as FocusedBoundsNode).focusTarget
                var bounds: Bounds? = null

                // Bounds stay null when the node is detached or when neither it nor a descendant
                // has focus.
                if (focusTarget.node.isAttached) {
                    val focusState = focusTarget.focusState
                    if (focusState.hasFocus) {
                        // If this node itself is focused, its own bounds are used; otherwise a
                        // descendant holds focus, and the owner's active target is measured in
                        // this node's coordinates.
                        if (focusState.isFocused) {
                            bounds = (focusTarget as FocusTargetNode).focusBounds(null)
                        } else {
                            val activeTarget =
                                NodeUtils.requireOwner(focusTarget).focusOwner.activeFocusTarget
                            if (activeTarget != null) {
                                bounds = activeTarget.focusBounds(NodeUtils.requireCoordinates(focusTarget))
                            }
                        }
                    }
                }
                bounds
            }

            3 -> BrazeUser.D(target as String?)
            4 -> com.braze.support.j_2.b(target as JSONObject?)
            else -> com.braze.managers.i0_2.a(target as com.braze.models.push.a_2?)
        }
    }

}
