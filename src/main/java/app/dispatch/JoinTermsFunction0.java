/*
 * Defers one of five actions until invoke, chosen by index, and returns the result. The actions
 * are static helpers for an AdPlacementView, an Intent and a String, a terms web popup over
 * JoinActivity, and reading which page a PagerState reports.
 */
package app.dispatch;

import android.content.Intent;

import com.tellania.app.ui.join.JoinActivity;
import com.braze.BrazeUser;
import com.braze.push.BrazePushReceiver;
import com.tnkfactory.ad.basic.AdPlacementView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pager.PagerState;

import runtime.SnapshotIntState;

import app.navigation2.Navigator;

public final class JoinTermsFunction0 implements Function0 {
    public final /* synthetic */ Object target;
    public final /* synthetic */ int index;

    public /* synthetic */ JoinTermsFunction0(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return AdPlacementView.a((AdPlacementView) this.target);
            case 1:
                JoinActivity joinActivity = (JoinActivity) this.target;
                // Opens the sample-service terms path over the join screen and returns Unit, so
                // the caller gets no result back from the popup.
                Navigator.openWebPopup(joinActivity, null, "service-center/terms/sample-service", null, false, 0, false, false, null, 0, null, null, null, 16378);
                return Unit.INSTANCE;
            case 2:
                return BrazePushReceiver.Companion.u((Intent) this.target);
            case 3:
                return BrazeUser.P((String) this.target);
            default:
                PagerState pagerState = (PagerState) this.target;
                // While a scroll is in progress the value comes from settledPageState rather than
                // getCurrentPage, so the result does not follow the current page while the pager
                // is moving.
                return pagerState.scrollableState.isScrollInProgress() ? ((SnapshotIntState) pagerState.settledPageState).getIntValue() : pagerState.getCurrentPage();
        }
    }
}
