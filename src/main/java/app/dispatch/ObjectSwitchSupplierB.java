/*
 * Invoke applies one of four actions to the stored target, chosen by the construction index: three
 * return a static call's result, and the default one schedules work on a view and returns Unit.
 */
package app.dispatch;

import android.view.View;

import app.ads.AdParam;

import com.tellania.app.custom_view.indicator.IndicatorView;
import com.braze.BrazeUser;
import com.tnkfactory.ad.basic.AdListDetailView;
import com.tnkfactory.ad.off.TnkOffRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ObjectSwitchSupplierB implements Function0 { 
    public final int caseIndex;
    public final Object target;

    public ObjectSwitchSupplierB(Object target, int casePosition) {
        this.caseIndex = casePosition;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return AdListDetailView.b((AdListDetailView) target);
            case 1:
                return TnkOffRepository.a((TnkOffRepository) target);
            case 2:
                return BrazeUser.c((String) target);
            default:
                {
                    View item = (IndicatorView) target;
                    // post queues the AdParam runnable on the view's message queue, so it runs
                    // later on the UI thread rather than inside invoke.
                    item.post(new AdParam(item, 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
