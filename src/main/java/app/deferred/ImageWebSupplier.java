/*
 * Runs one of four static calls each time invoke is called and returns the call's value as Object.
 * The call is picked by the case number from the constructor.
 */
package app.deferred;

import com.braze.push.BrazeNotificationUtils;
import com.braze.support.WebContentUtils;
import com.tnkfactory.ad.style.ITnkOffAdItem$onItemClick$2;

import kotlin.jvm.functions.Function0;

public final class ImageWebSupplier implements Function0 {
    public final int caseIndex;

    public ImageWebSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeNotificationUtils.c();
            case 1:
                return ITnkOffAdItem$onItemClick$2.b();
            case 2:
                return WebContentUtils.k();
            // Any index other than 0, 1 or 2 reaches this branch.
            default:
                return com.braze.images.a_2.b();
        }
    }
}
