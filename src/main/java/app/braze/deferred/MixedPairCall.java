/*
 * Defers one of three two-argument actions until invoke(), with kind fixing how first and second
 * are cast. Kinds 0 and 1 return a static call's result. The remaining branch dispatches the
 * pager's current page as a step and then runs a callback.
 */
package app.braze.deferred;

import analytics.GaClickEvent;
import analytics.OnboardingStates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

import pager.PagerState;

public final class MixedPairCall implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MixedPairCall(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.models.outgoing.event.a_2.l((String) this.first, (String) this.second);
            case 1:
                return com.braze.requests.d_2.a((com.braze.requests.d_2) this.first, (JSONArray) this.second);
            default:
                {
                    PagerState pagerState = (PagerState) this.first;
                    Function0 function0 = (Function0) this.second;
                    GaClickEvent clickEvent = OnboardingStates.HEADER_SOURCE;
                    int page = pagerState.getCurrentPage();
                    // getClass() only forces a NullPointerException if HEADER_SOURCE is null,
                    // before the static dispatch runs.
                    clickEvent.getClass();
                    GaClickEvent.dispatchStep(page);
                    // The callback runs after the step is dispatched, so the page passed was read
                    // before the callback could act.
                    function0.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
