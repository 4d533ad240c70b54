package app.ui.compose;

import com.tellania.app.ui.onboarding.v2.ProfileSetupActivity;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderSupplier implements Function0 {

    public final int kind;

    public ProviderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind picks the supplied value; 0 gives a new ScrollState(0) on each call, and any value
        // outside 0 to 7 takes the default branch.
        switch (this.kind) {
            case 0:
                return new androidx.compose.foundation.ScrollState(0);
            case 1:
                return DefaultInAppMessageViewWrapper.c();
            case 2:
                return BrazeNotificationStyleFactory.Companion.h();
            case 3:
                return com.braze.requests.b_2.h();
            case 4:
                {
                    // Case 4 reads ProfileSetupActivity's $stable (the Compose compiler's stability field),
                    // discards it and yields Unit.
                    int initialStep = ProfileSetupActivity.$stable;
                    return Unit.INSTANCE;
                }
            case 5:
                return BrazeImageUtils.e();
            case 6:
                return com.braze.dispatch.h_2.c();
            case 7:
                return BrazeGeofenceManager.Companion.b();
            default:
                return com.braze.managers.t_2.i();
        }
    }
}
