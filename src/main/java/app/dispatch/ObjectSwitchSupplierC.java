/*
 * Invoke performs one of four actions on the stored target, picked by the construction index: two
 * pass it to static calls, one builds an EntryValue from an EntrySpec, and one sets a MutableState
 * to true.
 */
package app.dispatch;

import app.entry.EntrySpec;
import app.entry.EntryValue;
import app.state.MutableState;

import com.braze.managers.BrazeGeofenceManager;
import com.tnkfactory.ad.basic.TnkAdMultiJoinListItem2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ObjectSwitchSupplierC implements Function0 { 
    public final int caseIndex;
    public final Object target;

    public ObjectSwitchSupplierC(Object target, int casePosition) {
        this.caseIndex = casePosition;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return TnkAdMultiJoinListItem2.a((TnkAdMultiJoinListItem2) target);
            case 1:
                {
                    EntrySpec obj = (EntrySpec) target;
                    // Copies the spec's key and its config's value into a new EntryValue on each
                    // invoke.
                    return new EntryValue(obj.key, obj.config.value);
                }
            case 2:
                ((MutableState) target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                return BrazeGeofenceManager.b((BrazeGeofenceManager) target);
        }
    }
}
