/*
 * Holds no bound object. switchCase alone selects one of five parameterless static calls, and
 * invoke() returns whatever that call returns.
 */
package app.dispatch;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.tnkfactory.ad.basic.TnkAdListCpsBasic;

import kotlin.jvm.functions.Function0;

/**
 * AdListSupplier — 광고 리스트 / SDK 함수 디스패치 (kotlin.jvm.functions.Function0).
 */
public final class AdListSupplier implements Function0 {

    /**
     * Codes 0 to 3 have their own calls. 4 and every other value run the default.
     */
    public final int switchCase;

    public AdListSupplier(int switchCase) {
        this.switchCase = switchCase;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0: return TnkAdListCpsBasic.a();
            case 1: return BrazeInAppMessageManager.N();
            case 2: return com.braze.triggers.actions.c_2.c();
            case 3: return com.braze.events.a_2.g();
            case 4:
            default: return com.braze.managers.m_2.D();
        }
    }
}
