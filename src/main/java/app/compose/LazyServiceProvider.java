/*
 * Zero-argument supplier that picks one static accessor by kind and returns its result unchanged.
 * Kind 0 returns null, and the other kinds call into the Braze SDK. Each invoke calls the accessor
 * again, so any caching is up to the accessor.
 */
package app.compose;

import com.braze.Braze;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.support.BrazeFileUtils;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageSlideupViewFactory;

import kotlin.jvm.functions.Function0;

import runtime.LocalValueHolder;

public final class LazyServiceProvider implements Function0 {
    public final int kind;

    public LazyServiceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LocalValueHolder holder = InternalViewableImpression.localValue;
                return null;
            case 1:
                return DefaultInAppMessageSlideupViewFactory.a();
            case 2:
                return BrazeFirebaseMessagingService.Companion.j();
            case 3:
                return Braze.v();
            case 4:
                return com.braze.storage.r_2.i();
            case 5:
                return BrazeFileUtils.a();
            case 6:
                return BrazeConfigurationProvider.n();
            case 7:
                return com.braze.dispatch.e_2.a();
            // Kind 8 and any kind outside 0 to 7 fall to this default.
            default:
                return BrazeGeofenceManager.u();
        }
    }
}
