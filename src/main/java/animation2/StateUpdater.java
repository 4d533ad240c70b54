/*
 * Holds two one-argument handlers picked by classId. Id 0 passes a MsaGeneralService's current
 * value and its mapped raw value to a captured two-argument callback. Any other id places a
 * FilterItem in a captured FilterController at offset (0, 0).
 */
package animation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.FilterController;

import runtime.MutableStateValue;

public final class StateUpdater implements Function1 {
    public final int classId;
    public final Object target;

    public StateUpdater(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        Object captured = this.target;
        switch (i) {
            case 0:
                MsaGeneralService service = (MsaGeneralService) obj;
                ((Function2) captured).invoke(((MutableStateValue) service.valueState).getValue(), ScrollMetrics.converter.mapper.invoke(service.rawValue));
                return Unit.INSTANCE;
            default:
                FilterController filterController = (FilterController) captured;
                FilterController.FilterItem.place((FilterController.FilterItem) obj, filterController, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
