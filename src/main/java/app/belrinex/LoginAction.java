/*
 * Runs one of two actions on the stored target, picked by kind. Kind 0 treats the target as the
 * onboarding social-login activity, sends a login-start analytics event and calls
 * Navigator.openLoginExecution. Any other kind treats the target as a Uri and returns the result
 * of the web-view client's static g call.
 */
package app.belrinex;

import android.net.Uri;

import analytics.GaClickEvent;
import analytics.OnboardingStates;

import com.tellania.app.ui.onboarding.v2.OnboardingSocialLoginActivity;
import com.braze.ui.BrazeWebViewClient;

import app.navigation2.Navigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginAction implements Function0 {
    public final int kind;
    public final Object target;

    public LoginAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OnboardingSocialLoginActivity activity = (OnboardingSocialLoginActivity) this.target;
                GaClickEvent.HEADER_SOURCE.getClass();
                OnboardingStates.loginStartFacebook.send();
                // The login execution with every argument at its default except the social type.
                Navigator.openLoginExecution(activity, 0, "", null, "", "", "FACEBOOK", false, false, false, false,
                        false, null, "", "", null, false);
                return Unit.INSTANCE;
            default:
                // Unlike kind 0, this branch returns whatever g returns instead of Unit.
                return BrazeWebViewClient.g((Uri) this.target);
        }
    }
}
