/*
 * Defers a single static call until invoke and returns its result. Index 0 passes a
 * TnkFilterDialog to TnkFilterDialog.a, and any other index passes an Integer to
 * BrazeNotificationUtils.G.
 */
package app.dispatch;

import com.braze.push.BrazeNotificationUtils;
import com.tnkfactory.ad.basic.TnkFilterDialog;

import kotlin.jvm.functions.Function0;

public final class FilterDialogFunction0 implements Function0 {
    public final /* synthetic */ Object target;
    public final /* synthetic */ int index;

    public /* synthetic */ FilterDialogFunction0(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return TnkFilterDialog.a((TnkFilterDialog) this.target);
            default:
                // The target is cast to Integer here, so for this branch it must have been stored
                // as a boxed int.
                return BrazeNotificationUtils.G((Integer) this.target);
        }
    }
}
