/*
 * Zero-argument function whose kind chooses among a range check, an anchor lookup, two library
 * helpers and a navigation call. Kind 0 returns a Boolean telling whether current is below limit.
 * Kind 1 resolves a value for a FloatMap: its current value if set, otherwise the nearest anchor
 * from the current position toward the goal, falling back to the goal's own value. The other kinds
 * return the helper's result, or Unit after opening the menu.
 */
package app.ui.compose;

import anchors.FloatMap;
import anchors.ValueConverter;

import com.tellania.app.ui.onboarding.v2.ProfileSetupActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation2.Navigator;

import runtime.FloatValueState;
import runtime.IntValueState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

public final class WebViewInstance implements Function0 {
    public final int kind;

    public final Object target;

    public WebViewInstance(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    IntegerRange range = (IntegerRange) this.target;
                    // The result is autoboxed: current 3 with limit 5 gives true, and equal values
                    // give false.
                    return ((IntValueState) range.current).getIntValue() < ((IntValueState) range.limit).getIntValue();
                }
            case 1:
                {
                    FloatMap floatMap = (FloatMap) this.target;
                    MutableState current = floatMap.current;
                    MutableState goal = floatMap.goal;
                    Object value = ((MutableStateValue) current).getValue();
                    // A non-null current value is returned as is; only a missing one starts the
                    // lookup below.
                    if (value == null) {
                        float fallback = ((FloatValueState) floatMap.position).getFloatValue();
                        // A NaN position cannot be compared with anchors, so the goal value is
                        // used directly.
                        if (!Float.isNaN(fallback)) {
                            Object goalValue = ((MutableStateValue) goal).getValue();
                            ValueConverter converter = floatMap.converter();
                            float distance = converter.positionOf(goalValue);
                            // When the goal sits exactly at the current position or has no
                            // position, the goal value itself is returned.
                            if (distance != fallback && !Float.isNaN(distance)) {
                                // The search direction follows the goal: position 120 with the
                                // goal at 300 calls nearest(120, false), and a goal at 50 calls
                                // nearest(120, true); a null result falls through to the goal
                                // value.
                                if (distance < fallback) {
                                    value = converter.nearest(fallback, true);
                                    if (value != null) {
                                        return value;
                                    }
                                } else {
                                    value = converter.nearest(fallback, false);
                                    if (value != null) {
                                        return value;
                                    }
                                }
                            }
                            value = goalValue;
                        } else {
                            value = ((MutableStateValue) goal).getValue();
                        }
                    }
                    return value;
                }
            case 2:
                return com.braze.requests.c_2.a(this.target);
            case 3:
                return com.braze.requests.framework.queue.d_2.a((com.braze.requests.m_2) this.target);
            default:
                // Opens the menu for the activity held in target with fixed arguments, then
                // returns Unit.
                Navigator.openMenu((ProfileSetupActivity) this.target, null, 632, 60, null);
                return Unit.INSTANCE;
        }
    }
}
