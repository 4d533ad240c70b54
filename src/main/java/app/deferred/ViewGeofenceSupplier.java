/*
 * Holds an untyped argument and a case number, and invoke casts the argument per branch. Cases 0,
 * 2 and the default return a call result. Case 1 instead updates a toggle's enabled state and
 * returns Unit.
 */
package app.deferred;

import lifecycle.ToggleView;
import navigation.ImageResource;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeFirebaseMessagingService;
import com.tnkfactory.ad.AdListViewImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewGeofenceSupplier implements Function0 {
    public final int caseIndex;
    /**
     * Must be a String for case 0, an ImageResource for 1, a BrazeGeofenceManager for 2 and an
     * AdListViewImpl otherwise. Any other type makes the cast throw ClassCastException.
     */
    public final Object arg;

    public ViewGeofenceSupplier(Object obj, int i) {
        this.caseIndex = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke() {
        // Declared before the switch, but only case 1 assigns and uses it.
        boolean z;
        switch (this.caseIndex) {
            case 0:
                return BrazeFirebaseMessagingService.Companion.f((String) this.arg);
            case 1:
                ImageResource imageResource = (ImageResource) this.arg;
                // Read before the check. If the field were null, the failure would come only at
                // the setEnabled call.
                ToggleView toggleView = imageResource.toggle;
                // enabled only while active and holding more than one entry
                if (!imageResource.active || imageResource.getCount() <= 1) {
                    z = false;
                } else {
                    z = true;
                }
                // For example, an active resource with a count of 2 enables the toggle, a count of
                // 1 disables it, and an inactive resource disables it whatever the count.
                toggleView.setEnabled(z);
                return Unit.INSTANCE;
            case 2:
                return BrazeGeofenceManager.r((BrazeGeofenceManager) this.arg);
            default:
                return AdListViewImpl.e((AdListViewImpl) this.arg);
        }
    }
}
