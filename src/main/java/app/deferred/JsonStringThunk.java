package app.deferred;

import app.jobfilter.CoachMarkContext;
import app.navigation2.Navigator;
import com.braze.push.BrazePushReceiver;

import i1.t1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Target type depends on kind: String, JSONObject, CoachMarkContext, or t1_2 for any other kind.
 */
public final class JsonStringThunk implements Function0 {
    public final int kind;
    public final Object target;

    public JsonStringThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazePushReceiver.Companion.g((String) target);
            case 1:
                return com.braze.support.n_2.a((JSONObject) target);
            case 2:
                // Opens the location-based services terms as a web popup from the coach mark's
                // context, then returns Unit.
                Navigator.openWebPopup(((CoachMarkContext) target).context, null, "service-center/terms/location-based-services", null, false, 0, false, false, null, 0, null, null, null, 16378);
                return Unit.INSTANCE;
            default:
                ((t1_2) target).setValue(false);
                return Unit.INSTANCE;
        }
    }
}
