/*
 * Runs one of four actions on a stored payload, chosen by the index given at construction. Index 0
 * makes the splash screen check its duration, 1 returns a library call's result on a dialog, 2
 * runs an ActionHolder's optional callback, and any other index records an Apple login start and
 * opens the login-execution screen.
 */
package app.auth.callback;

import analytics.GaClickEvent;
import analytics.OnboardingStates;
import app.navigation2.Navigator;
import widgets.ActionHolder;

import com.tellania.app.ui.onboarding.v2.OnboardingSocialLoginActivity;
import com.tellania.app.ui.splash.ActSplash;
import com.tnkfactory.ad.basic.TnkCpsMyDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashAppleLoginAction implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public SplashAppleLoginAction(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int index = caseIndex;
        Object payload = this.payload;
        switch (index) {
            case 0:
                ActSplash splash = (ActSplash) payload;
                int noResult = ActSplash.NO_RESULT;
                splash.checkSplashDuration(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                return TnkCpsMyDialog.a((TnkCpsMyDialog) payload);
            case 2:
                // onAction may be null; then nothing runs and Unit is still returned.
                Function0<Unit> callback = ((ActionHolder) payload).onAction;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            default:
                OnboardingSocialLoginActivity activity = (OnboardingSocialLoginActivity) payload;
                GaClickEvent.HEADER_SOURCE.getClass();
                // The event is sent before navigation, so it is recorded even if opening the
                // screen throws.
                OnboardingStates.loginStartApple.send();
                Navigator.openLoginExecution(activity, 0, "", null, "", "", "APPLE", false, false, false, false, false, null, "", "", null, false);
                return Unit.INSTANCE;
        }
    }
}
