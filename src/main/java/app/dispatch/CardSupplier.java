/*
 * Dispatches a no-argument call to one of eight branches chosen by switchCase. Most forward
 * boundArg to a static call and return its result. Cases 1 and 5 act on boundArg directly and
 * return Unit.
 */
package app.dispatch;

import app.runtime.UpdateScope;
import app.util.Logger;

import com.braze.BrazeUser;
import com.braze.managers.d_2;
import com.braze.models.cards.Card;
import com.braze.triggers.managers.TriggerManager;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.braze.ui.widget.BaseCardView;
import com.tnkfactory.ad.basic.TnkEmbedNewList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import alarmsetting.ui.HomeOptionType;

public final class CardSupplier implements Function0 {

    /**
     * Codes 0 to 6 have their own branches. 7 and any other value run the default.
     */
    public final int switchCase;

    public final Object boundArg;

    public CardSupplier(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0: return TnkEmbedNewList.a((TnkEmbedNewList) boundArg);
            // The refresh is triggered and Unit is returned, whatever refresh() produces.
            case 1: {
                ((UpdateScope) boundArg).refresh();
                return Unit.INSTANCE;
            }
            case 2: return BaseCardView.d((Card) boundArg);
            case 3: return BrazeUser.v((String) boundArg);
            // The cast to the raw List type accepts a List of any element type, so the element
            // types are not checked here.
            case 4: return TriggerManager.b((List) boundArg);
            // Logs "old" first, then passes HomeOptionType.OLD to the stored callback. The
            // callback's return value is dropped and Unit is returned instead.
            case 5: {
                Function1<Object, Object> callback = (Function1) boundArg;
                Logger.printDebug("old");
                callback.invoke(HomeOptionType.OLD);
                return Unit.INSTANCE;
            }
            case 6: return com.braze.managers.f_2.b((d_2) boundArg);
            case 7:
            default: return StepData.a((StepData) boundArg);
        }
    }
}
