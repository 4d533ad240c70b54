/*
 * Defers four actions selected by kind. Two forward a String or JSONObject to Braze library
 * methods and return their results. One opens a web popup over a CoachMarkContext's activity.
 * Every other kind sets a Compose state to false.
 */
package app.deferred;

import app.jobfilter.CoachMarkContext;
import app.navigation2.Navigator;
import com.braze.push.BrazePushReceiver;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Target type depends on kind: String, JSONObject, CoachMarkContext, or a MutableState for any other kind.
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
                // Only the activity is taken from the context; the path string and the remaining
                // fixed arguments go to Navigator.openWebPopup unchanged, and the branch then
                // returns Unit.
                Navigator.openWebPopup(((CoachMarkContext) target).activity, "", "service-center/terms/location-based-services", null, false, 2, true, false, "", 4005, null, null, null);
                return Unit.INSTANCE;
            default:
                ((MutableState) target).setValue(false);
                // Every kind other than 0 to 2 lands here, so the target must be a MutableState
                // whenever an unlisted kind is used.
                return Unit.INSTANCE;
        }
    }
}
