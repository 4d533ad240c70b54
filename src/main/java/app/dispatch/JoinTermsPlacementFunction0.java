/*
 * Defers one of five actions until invoke, chosen by index. The actions are static helpers for an
 * AdPlacementView or a String, the boxed value of a BooleanState, a personal-info terms popup over
 * JoinActivity, and the page a PagerState is heading toward. The default branch works that page
 * out from the scroll state and passes every outcome through coerceInPageRange.
 */
package app.dispatch;

import animation2.BooleanState;

import com.tellania.app.ui.join.JoinActivity;
import com.braze.BrazeUser;
import com.tnkfactory.ad.basic.AdPlacementView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pager.DomainNormalizer;
import pager.PagerState;

import runtime.MutableIntState;
import runtime.SnapshotIntState;
import runtime.SnapshotState;

import app.navigation2.Navigator;

public final class JoinTermsPlacementFunction0 implements Function0 {
    public final /* synthetic */ Object target;
    public final /* synthetic */ int index;

    public /* synthetic */ JoinTermsPlacementFunction0(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return AdPlacementView.b((AdPlacementView) this.target);
            case 1:
                return Boolean.valueOf(((BooleanState) this.target).getValue());
            case 2:
                JoinActivity joinActivity = (JoinActivity) this.target;
                Navigator.openWebPopup(joinActivity, null, "service-center/terms/personal-info", null, false, 0, false, false, null, 0, null, null, null, 16378);
                return Unit.INSTANCE;
            case 3:
                return BrazeUser.R((String) this.target);
            default:
                PagerState pagerState = (PagerState) this.target;
                boolean scrolling = pagerState.scrollableState.isScrollInProgress();
                MutableIntState pageState = pagerState.targetPageState;
                int page = 0;
                if (!scrolling) {
                    page = pagerState.getCurrentPage();
                } else {
                    int intValue = ((SnapshotIntState) pageState).getIntValue();
                    // A stored target page of -1 counts as none set, so the page is instead chosen
                    // from how far the current page has been dragged.
                    if (intValue != -1) {
                        page = intValue;
                    } else if (Math.abs(pagerState.getCurrentPageOffsetFraction()) >= Math.abs(Math.min(pagerState.density.toPx(DomainNormalizer.THRESHOLD), (float) (pagerState.getPageSize() / 2.0f)) / ((float) pagerState.getPageSize()))) {
                        // Once past the cutoff, the scroll direction decides: firstVisiblePage + 1
                        // when scrolling forward, and firstVisiblePage itself otherwise.
                        page = ((Boolean) ((SnapshotState) pagerState.scrollingForwardState).getValue()).booleanValue() ? pagerState.firstVisiblePage + 1 : pagerState.firstVisiblePage;
                    } else {
                        page = pagerState.getCurrentPage();
                    }
                }
                // coerceInPageRange is applied to every branch's result, including
                // firstVisiblePage + 1 when the first visible page is already the last one.
                return pagerState.coerceInPageRange(page);
        }
    }
}
