/*
 * Captures nothing but switchCase, which chooses one of eight static calls; invoke() returns that
 * call's result. Two instances with the same code therefore behave identically and can be used
 * interchangeably.
 */
package app.dispatch;

import com.braze.Braze;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlViewFactory;
import com.tnkfactory.ad.basic.TnkAdMyMenu;

import kotlin.jvm.functions.Function0;

/**
 * AdSdkSupplier — 광고 SDK 함수 디스패치 (kotlin.jvm.functions.Function0).
 */
public final class AdSdkSupplier implements Function0 {

    /**
     * Codes 0 to 6 each have their own call. 7 and every out-of-range value, negatives included,
     * run the default.
     */
    public final int switchCase;

    public AdSdkSupplier(int switchCase) {
        this.switchCase = switchCase;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0: return TnkAdMyMenu.a();
            case 1: return BrazeInAppMessageManager.B();
            case 2: return DefaultInAppMessageHtmlViewFactory.a();
            case 3: return Braze.l1();
            case 4: return com.braze.storage.r_2.d();
            case 5: return BrazeConfigurationProvider.j();
            case 6: return BrazeGeofenceManager.o();
            case 7:
            default: return com.braze.managers.r_2.j();
        }
    }
}
