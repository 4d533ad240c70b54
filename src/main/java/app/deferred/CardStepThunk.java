/*
 * Holds a target and a kind. When invoked, it casts the target to the type that kind needs and
 * runs the matching call. Five kinds forward the target to Braze library methods and return their
 * results. Kind 3 instead treats the target as a one-argument callback: it logs a debug line and
 * passes the callback HomeOptionType.NEW.
 */
package app.deferred;

import android.content.Intent;

import com.braze.models.cards.Card;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.braze.ui.widget.BaseCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import alarmsetting.ui.HomeOptionType;

import app.util.Logger2;

public final class CardStepThunk implements Function0 {
    public final int kind;
    public final Object target;

    public CardStepThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeNotificationUtils.H((Intent) target);
            case 1:
                return BaseCardView.e((Card) target);
            case 2:
                return com.braze.triggers.managers.TriggerManager.d((com.braze.triggers.actions.TriggerAction) target);
            case 3:
                {
                    // A typed local shadows the field, so the callback is invoked without repeated
                    // casts.
                    Function1 target = (Function1) this.target;
                    Logger2.printDebug("new");
                    target.invoke(HomeOptionType.NEW);
                    // The callback's own return value is discarded; this branch always returns
                    // Unit.
                    return Unit.INSTANCE;
                }
            case 4:
                return com.braze.managers.g_2.b((com.braze.managers.d_2) target);
            default:
                return StepData.d((StepData) target);
        }
    }
}
