/*
 * Returns one value per case index when invoked. Index 0 returns a shared default holder value,
 * indexes 1 to 4 call static factories on Braze classes, and any other index falls back to the v_2
 * factory.
 */
package app.webview2;

import com.braze.Braze;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import defaults.DefaultValues;

import kotlin.jvm.functions.Function0;

public final class f1_2 implements Function0 {
    /**
     * Fixed at construction, so each invoke call repeats the same lookup for that index.
     */
    public final int Z;

    public f1_2(int caseIndex) {
        this.Z = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.Z) {
            case 0:
                return DefaultValues.Holder.VALUE;
            case 1:
                return DefaultInAppMessageViewWrapper.Companion.a();
            case 2:
                return BrazeNotificationStyleFactory.Companion.i();
            case 3:
                return Braze.n1();
            case 4:
                return com.braze.managers.a0_2.b();
            default:
                return com.braze.managers.v_2.a();
        }
    }
}
