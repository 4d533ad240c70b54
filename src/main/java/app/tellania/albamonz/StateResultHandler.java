/*
 * Single-argument callback dispatched on kind. Kind 0 logs a Throwable and clears the isRequesting
 * flag on a MatchStatusController. Kind 1 clears the selection on a CodeSelectFragment and ignores
 * the argument. Any other kind passes a Boolean to the coach-mark view model's coachMarkVisible.
 * target must match the type its kind expects, or the cast throws.
 */
package app.tellania.albamonz;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.codeselect.CodeSelectFragment;
import app.jobfilter.CoachMarkContext;
import app.util.Logger2;

public final class StateResultHandler implements Function1 {
    public final int kind;
    public final Object target;
    public StateResultHandler(Object o, int kind) { this.kind = kind; this.target = o; }
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                MatchStatusController controller = (MatchStatusController) this.target;
                Throwable e = (Throwable) obj;
                Logger2.error("throwable :: " + e);
                controller.isRequesting = false;
                return Unit.INSTANCE;
            }
            case 1: {
                CodeSelectFragment fragment = (CodeSelectFragment) this.target;
                fragment.clearSelectCode();
                return Unit.INSTANCE;
            }
            default: {
                CoachMarkContext coachMarkContext = (CoachMarkContext) this.target;
                Boolean visible = (Boolean) obj;
                // The Boolean is passed unchanged, so a null argument reaches j as null.
                coachMarkContext.viewModel.coachMarkVisible.j(visible);
                return Unit.INSTANCE;
            }
        }
    }
}
