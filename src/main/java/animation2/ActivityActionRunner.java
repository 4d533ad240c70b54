/*
 * Runs one of three no-argument actions picked by classId on the captured target: clearing a
 * CompletionCallback's pending flag, setting a JoinActivity view model's pendingInput to null, or
 * handing a Uri to BrazeActionParser.i and returning its result.
 */
package animation2;

import android.net.Uri;

import com.tellania.app.ui.join.JoinActivity;
import com.braze.ui.actions.brazeactions.BrazeActionParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityActionRunner implements Function0 {
    public final int classId;
    public final Object target;

    public ActivityActionRunner(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        Object obj = this.target;
        // Any id other than 0 or 1 takes the default branch, so the target must then be a Uri or
        // the cast throws.
        switch (i) {
            case 0:
                ((CompletionCallback) obj).pending = false;
                return Unit.INSTANCE;
            case 1:
                ((JoinActivity) obj).getViewModel().pendingInput.setValue(null);
                return Unit.INSTANCE;
            default:
                return BrazeActionParser.i((Uri) obj);
        }
    }
}
