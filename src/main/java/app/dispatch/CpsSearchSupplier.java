/*
 * Holds no bound object. switchCase picks one of four static calls, and invoke() returns that
 * call's result.
 */
package app.dispatch;

import com.braze.Braze;
import com.braze.push.BrazeNotificationStyleFactory;
import com.tnkfactory.ad.basic.TnkCpsSearchDialog;

import kotlin.jvm.functions.Function0;

/**
 * CpsSearchSupplier — CPS / 검색 함수 디스패치 (kotlin.jvm.functions.Function0).
 */
public final class CpsSearchSupplier implements Function0 {

    /**
     * Codes 0 to 2 have their own calls. 3 and any other value run the default.
     */
    public final int switchCase;

    public CpsSearchSupplier(int switchCase) {
        this.switchCase = switchCase;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0: return TnkCpsSearchDialog.a();
            // This case goes through the factory's Companion object instead of a static method and
            // returns that call's result unchanged.
            case 1: {
                BrazeNotificationStyleFactory.Companion comp = BrazeNotificationStyleFactory.Companion;
                return comp.a();
            }
            case 2: return Braze.g0();
            case 3:
            default: return com.braze.managers.t0_2.d();
        }
    }
}
