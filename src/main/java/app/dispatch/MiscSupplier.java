/*
 * Holds no bound object. switchCase chooses what invoke() returns: the result of one of five
 * static calls, or the shared ThemeColors object itself.
 */
package app.dispatch;

import app.theme.ThemeColors;

import com.braze.Braze;
import com.braze.managers.i_2;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.d_2;
import com.tnkfactory.ad.basic.AdListDetailView$adEventListener$1;

import kotlin.jvm.functions.Function0;

public final class MiscSupplier implements Function0 {

    /**
     * Codes 0 to 4 have their own branches. 5 and any other value run the default.
     */
    public final int switchCase;

    public MiscSupplier(int switchCase) {
        this.switchCase = switchCase;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0: return AdListDetailView$adEventListener$1.a();
            // Calls nothing. It returns the ThemeColors singleton, so every invocation with this
            // code yields the same object.
            case 1: return ThemeColors.INSTANCE;
            case 2: return BrazeNotificationUtils.b();
            case 3: return Braze.B1();
            case 4: return d_2.c();
            case 5:
            default: return i_2.b();
        }
    }
}
