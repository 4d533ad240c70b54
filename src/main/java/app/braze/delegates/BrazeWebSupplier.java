/*
 * Picks one of eight static calls by an int fixed at construction. Seven of them are on Braze
 * classes and the last is on an ad-list model class. Each invoke returns that call's result
 * without caching it.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeNotificationFactory;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.tnkfactory.ad.TnkAdListModel;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a Braze or ad value chosen by {@code kind}.
 */
public final class BrazeWebSupplier implements Function0 {
    public final int kind;

    public BrazeWebSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewWrapper.a();
            case 1:
                return BrazeNotificationFactory.Companion.b();
            case 2:
                return com.braze.requests.a_2.g();
            case 3:
                return Braze.w0();
            case 4:
                return com.braze.dispatch.f_2.d();
            case 5:
                return BrazeWebViewClient.a();
            case 6:
                return BrazeGeofenceManager.l();
            default:
                // Kind 7 and every value outside 0 to 6 reach this branch, which calls into the ad
                // library rather than Braze.
                return TnkAdListModel.a();
        }
    }
}
