/*
 * Bundles several unrelated zero-argument callbacks into one Function0. The kind given at
 * construction chooses the behavior, and target is cast to the type that kind expects. A target of
 * the wrong type for its kind fails with ClassCastException when invoke runs, not when the object
 * is built.
 */
package app.compose;

import analytics.GaClickEvent;
import analytics.OnboardingStates;

import android.net.Uri;

import kotlin.collections.EmptySet;

import com.tellania.app.ui.onboarding.v2.OnboardingSocialLoginActivity;
import com.braze.Braze;
import com.braze.events.InAppMessageEvent;
import com.braze.ui.BrazeWebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation2.Navigator;

import androidx.compose.runtime.MutableState;

public final class ActionHandler implements Function0 {
    public final int kind;
    public final Object target;

    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 answers whether select all stays enabled: it returns true unless the
                // manager's selectAllSuppressed flag is set. ContextMenuPopulator passes this
                // object as the enabled check of its select-all item.
                return Boolean.valueOf(!((TextSelectionManager) this.target).selectAllSuppressed);
            case 1:
                OnboardingSocialLoginActivity onboardingSocialLoginActivity = (OnboardingSocialLoginActivity) this.target;
                GaClickEvent.HEADER_SOURCE.getClass();
                // The onboarding event is sent before navigation, so it has already gone out if
                // opening login throws.
                OnboardingStates.loginStartNaver.send();
                // Starts login for the NAVER provider; most other arguments are zero, false, empty
                // or null.
                Navigator.openLoginExecution(onboardingSocialLoginActivity, 0, "", null, "", "", "NAVER", false, false, false, false, false, null, "", "", null, true);
                return Unit.INSTANCE;
            case 2:
                return Braze.L((InAppMessageEvent) this.target);
            case 3:
                return com.braze.dispatch.g_2.a((com.braze.storage.z_2) this.target);
            case 4:
                return BrazeWebViewClient.b((Uri) this.target);
            default:
                ((MutableState) this.target).setValue(EmptySet.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
