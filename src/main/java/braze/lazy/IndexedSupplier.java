/*
 * A no-argument Kotlin supplier whose selector, fixed at construction, decides which of five
 * static calls each invoke makes and returns.
 */
package braze.lazy;

import com.braze.Braze;
import com.braze.managers.b0_2;
import com.braze.managers.z_2;
import com.braze.requests.i_2;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class IndexedSupplier implements Function0 {
    public final int selector;

    public IndexedSupplier(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 to 3 each pick one specific call; any other value, negatives included, falls
        // through to z_2.b().
        switch (this.selector) {
            case 0:
                return BackgroundInAppMessagePreparer.m();
            case 1:
                return i_2.n();
            case 2:
                return Braze.Companion.n();
            case 3:
                return b0_2.g();
            default:
                return z_2.b();
        }
    }
}
