/*
 * Packages one of five deferred calls as a Kotlin Function0. The constructor stores a target
 * object and a kind selector. When invoked, the target is cast to the type that kind expects and
 * the call's result is returned. Kinds 0 to 2 and the default forward the target to Braze library
 * methods. Kind 3 calls Navigator.openMainHome with the ActSetting target's activity context.
 */
package app.deferred;

import app.navigation2.Navigator;
import app.ui.base.BaseWebActivity;
import com.tellania.app.ui.setting.ActSetting;
import com.braze.push.BrazeNotificationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActSettingDispatchThunk implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 3 takes the default branch.
     */
    public final int kind;
    /**
     * Typed as Object so one class can carry every kind; its runtime type must match the cast the
     * selected kind makes, or invoke throws ClassCastException.
     */
    public final Object target;

    public ActSettingDispatchThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return BrazeNotificationUtils.V((Integer) target);
            case 1:
                return com.braze.requests.framework.f_2.b((com.braze.models.response.a_2) target);
            case 2:
                return com.braze.triggers.managers.b_2.c((com.braze.triggers.actions.TriggerAction) target);
            case 3:
                {
                    BaseWebActivity activity = (ActSetting) target;
                    int initialState = ActSetting.INITIAL_STATE;
                    // Only the activity context comes from the target; the remaining arguments are
                    // fixed values passed unchanged.
                    Navigator.openMainHome(activity.getActivityContext(), false, false, null, false);
                    // Returns Unit so this side-effect-only branch still yields an Object, as
                    // Function0 requires.
                    return Unit.INSTANCE;
                }
            default:
                return com.braze.managers.b_2.a((com.braze.managers.b_2) target);
        }
    }
}
