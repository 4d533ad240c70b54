/*
 * Maps its argument by classId. Id 0 casts the argument to DialogResult without reading it and
 * returns a StateCleanup for the captured BooleanState. Any other id passes the captured c0_2 and
 * the argument to LiveDatasKt.a.
 */
package animation2;

import com.tnkfactory.ad.ext.LiveDatasKt;

import kotlin.jvm.functions.Function1;

import runtime.DialogResult;

public final class ObservedValueMapper implements Function1 {
    public final int classId;
    public final Object target;

    public ObservedValueMapper(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                BooleanState booleanState = (BooleanState) this.target;
                DialogResult result = (DialogResult) obj;
                return new StateCleanup(booleanState);
            default:
                return LiveDatasKt.a((androidx.lifecycle.c0_2) this.target, obj);
        }
    }
}
