/*
 * Defers one of five calls until invoke, chosen by index, and returns its result. Four branches
 * pass the target to a static helper, while index 1 reads the value of the first ListItem in an
 * ArrayList.
 */
package app.dispatch;

import com.braze.push.BrazeNotificationUtils;
import com.tnkfactory.ad.TnkOfferwall;
import com.tnkfactory.ad.basic.TnkCpsSearchWithFilterDialog;

import items.ListItem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OfferwallFunction0 implements Function0 {
    public final /* synthetic */ Object target;
    public final /* synthetic */ int index;

    public /* synthetic */ OfferwallFunction0(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return TnkCpsSearchWithFilterDialog.c((TnkCpsSearchWithFilterDialog) this.target);
            case 1:
                // get(0) throws IndexOutOfBoundsException on an empty list, so the list must hold
                // at least one ListItem by the time invoke runs.
                return ((ListItem) ((ArrayList) this.target).get(0)).value();
            case 2:
                return BrazeNotificationUtils.t((String) this.target);
            case 3:
                return com.braze.triggers.managers.b_2.b((com.braze.triggers.actions.TriggerAction) this.target);
            default:
                // Every index above 3 lands here, with the target taken as a Function1.
                return TnkOfferwall.h((Function1) this.target);
        }
    }
}
