/*
 * Uses a fixed case number to choose what invoke does. Indexes 0 and 1 return static call results,
 * and every other index only reads a static field and returns null.
 */
package app.deferred;

import holder.ServiceHolder;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.actions.UriAction;

import kotlin.jvm.functions.Function0;

public final class UriActionSupplier implements Function0 {
    public final int caseIndex;

    public UriActionSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeNotificationUtils.L();
            case 1:
                return UriAction.h();
            default:
                // reading the field loads its class; the value itself is unused
                ServiceHolder serviceHolder = service.CodeService.instance;
                // Callers of the default branch always receive null, so they must not expect a
                // value from it.
                return null;
        }
    }
}
