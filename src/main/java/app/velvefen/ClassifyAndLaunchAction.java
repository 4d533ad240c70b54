/*
 * Handles one tap of the onboarding pager's next control. It first fires the analytics event for
 * the current page. It then either starts a coroutine in $scope that runs ServiceIntroduceAdvance
 * with the pager state and $creds$delegate, or calls $onDismiss. Pages 0 to 2 launch the
 * coroutine, and page 3 or above dismisses.
 */
package app.velvefen;

import analytics.OnboardingStates;

import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.pager.PagerState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClassifyAndLaunchAction implements Function0 {
    public final PagerState $pagerState;
    public final Function0 $onDismiss;
    public final CoroutineScope $scope;
    public final MutableState $creds$delegate;

    public ClassifyAndLaunchAction(PagerState pagerState, CoroutineScope coroutineScope, Function0 onDismiss, MutableState mutableState) {
        this.$pagerState = pagerState;
        this.$scope = coroutineScope;
        this.$onDismiss = onDismiss;
        this.$creds$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // analytics event for the page currently shown
        switch (this.$pagerState.getCurrentPage()) {
            case 0:
                OnboardingStates.aiRecommendNext.trigger();
                break;
            case 1:
                OnboardingStates.matchingNext.trigger();
                break;
            case 2:
                OnboardingStates.searchFilterNext.trigger();
                break;
            case 3:
                OnboardingStates.historyNext.trigger();
                break;
        }
        // The page is read again here rather than reused from the switch. Page 3 fires historyNext
        // and then dismisses instead of advancing.
        if (this.$pagerState.getCurrentPage() < 3) {
            ServiceIntroduceAdvance advance = new ServiceIntroduceAdvance(this.$pagerState, this.$creds$delegate);
            BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> advance.run(continuation));
        } else {
            this.$onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
