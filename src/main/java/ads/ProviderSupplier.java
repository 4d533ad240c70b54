/*
 * Supplier that picks one of four static calls by kind: 0 and 1 reach the ad and push libraries, 2
 * calls e0_2.O, and any other value, negatives included, falls to m_2.B.
 */
package ads;

import com.braze.managers.m_2;
import com.braze.push.BrazePushReceiver;
import com.braze.storage.e0_2;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplier implements Function0 {

    public final int kind;

    public ProviderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.tnkfactory.ad.off.o_2.a();
            case 1:
                return BrazePushReceiver.Companion.c();
            case 2:
                return e0_2.O();
            default:
                return m_2.B();
        }
    }
}
