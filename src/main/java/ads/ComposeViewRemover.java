/*
 * Callback with two roles, chosen by kind. Kind 0 forwards a CoroutineScope, a TnkOffRepository
 * and a p10.p_2 value to h0_2.a. Any other kind removes a coach-mark overlay: it sets the captured
 * visibility state to false, then detaches the ComposeView from the root view that the
 * CoachMarkContext supplies.
 */
package ads;

import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.tnkfactory.ad.off.TnkOffRepository;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.jobfilter.CoachMarkContext;

public final class ComposeViewRemover implements Function0 {

    public final int kind;
    /**
     * Holds a TnkOffRepository, not a view, when kind is 0; the field names fit only the other
     * path.
     */
    public final Object composeView;
    public final Object host;
    public final Object visibleState;

    public ComposeViewRemover(Object host, int kind, Object composeView, Object visibleState) {

    	this.host		= host;
        this.kind 		= kind;
        this.composeView 	= composeView;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {

	    switch (this.kind) {
            case 0:
                return com.tnkfactory.ad.off.h0_2.a((kotlinx.coroutines.CoroutineScope)this.host, (TnkOffRepository)this.composeView, (p10.p_2)this.visibleState);
            default:
                CoachMarkContext coachMarkContext = (CoachMarkContext)this.host;
                ComposeView composeView = (ComposeView)this.composeView;
                ViewGroup viewGroup;
                Boolean bl = Boolean.FALSE;
                MutableState state = (MutableState)visibleState;
                // The state is cleared before removal is tried, so it changes even when no root
                // view is available.
                state.setValue(bl);
                viewGroup = (ViewGroup)coachMarkContext.rootViewProvider.invoke();
                // The root view provider may return null, in which case only the state change
                // takes effect.
                if (viewGroup != null) {
                    viewGroup.removeView(composeView);
                }

                return Unit.INSTANCE;
        }


    }
}
