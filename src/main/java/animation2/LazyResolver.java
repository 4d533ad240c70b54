/*
 * Runs one of four deferred lookups on the captured target, picked by classId: refreshing a
 * DurationTracker's duration, passing an error state to TnkOffRepository.b, passing a string to
 * com.braze.support.d_2.b, or checking a ChartHolder through StateCheck.
 */
package animation2;

import app.compose3.ChartHolder;

import checks.StateCheck;

import com.tnkfactory.ad.off.TnkOffRepository;
import com.tnkfactory.ad.rwd.data.ResultState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyResolver implements Function0 {
    public final int classId;
    public final Object target;

    public LazyResolver(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                DurationTracker tracker = (DurationTracker) obj;
                BooleanState booleanState = tracker.state;
                // A tracker with no state gets a duration of 0; otherwise the state's total
                // duration Number is read as a long.
                tracker.duration = booleanState != null ? ((Number) booleanState.totalDurationState.getValue()).longValue() : 0L;
                return Unit.INSTANCE;
            case 1:
                return TnkOffRepository.b((ResultState.Error) obj);
            case 2:
                return com.braze.support.d_2.b((String) obj);
            default:
                ChartHolder chartHolder = (ChartHolder) obj;
                // A null holder gives false; otherwise a StateCheck with id 3 is invoked, and its
                // Boolean is unboxed and then boxed again as the result.
                return chartHolder != null ? ((Boolean) new StateCheck(chartHolder, 3).invoke()).booleanValue() : false;
        }
    }
}
