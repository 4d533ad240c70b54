/*
 * Returns a value chosen by the index given at construction, with no stored payload: Unit for 0,
 * and the result of a static in-app-message or library call for 1 to 4 and any other index. Each
 * instance takes the same branch on every call.
 */
package app.compose.wrappers;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrazeValueSupplier implements Function0 {
    public final int caseIndex;

    public BrazeValueSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return BrazeInAppMessageManager.j();
            case 2:
                return DefaultInAppMessageWebViewClientListener.a();
            case 3:
                return com.braze.storage.p_2.c();
            case 4:
                return com.braze.events.a_2.k();
            default:
                return com.braze.managers.m_2.v();
        }
    }
}
