/*
 * Error callback that ignores its argument. It stops the hotspot blink, clears the selected place,
 * ends loading and re-enables location, then requests hotspots again.
 */
package app.interest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetStateErrorFunction implements Function1 {
    public final QuareMexFragment owner;
    public final String f0, f1, f2;

    public ResetStateErrorFunction(QuareMexFragment owner, String a, String b, String c) {
        this.owner = owner;
        this.f0 = a; this.f1 = b; this.f2 = c;
    }

    @Override
    public final Object invoke(Object p) {
        owner.stopHotspotBlink();
        owner.getMapViewModel().getSelectedPlace().set(null);
        owner.getMapViewModel().isLoading().set(false);
        owner.getMapViewModel().setLocationEnabled(true);
        // This runs after the view model reset, with the three strings captured at construction
        // passed in constructor order.
        owner.requestHotspot(f0, f1, f2);
        return Unit.INSTANCE;
    }
}
