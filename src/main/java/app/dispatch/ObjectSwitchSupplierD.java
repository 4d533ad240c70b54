/*
 * Invoke performs one of four actions on the stored target, chosen by the construction index.
 * Three return the result of a static or coroutine lookup; the default treats the target as
 * ActMain and, when its showLocationAgree flag is set, builds a ComposeView hosting the area
 * sheet, adds it full size to the root container and clears the flag.
 */
package app.dispatch;

import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import app.jobfilter.AreaSheetHostKt;
import app.jobfilter.CoachMarkContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import com.tellania.app.ui.main.ActMain;
import com.braze.BrazeUser;
import com.tnkfactory.ad.basic.AdListDetailView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ObjectSwitchSupplierD implements Function0 {
    public final int caseIndex;
    public final Object target;

    public ObjectSwitchSupplierD(Object target, int casePosition) {
        this.caseIndex = casePosition;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return AdListDetailView.a((AdListDetailView) target);
            case 1:
                // Index 1 reads the Job element from the scope's coroutine context; getJob throws
                // IllegalStateException when the context holds no Job.
                return JobKt.getJob(((CoroutineScope) target).getCoroutineContext());
            case 2:
                return BrazeUser.H((String) target);
            default:
                {
                    ActMain activity = (ActMain) target;
                    // Attach the sheet only once, then clear the flag
                    if (activity.showLocationAgree) {
                        CoachMarkContext ctx = activity.getDialogViewModel();
                        ComposeView composeView = new ComposeView(ctx.activity);
                        composeView.setViewCompositionStrategy(ViewCompositionStrategy.Companion.getDefault());
                        // The sheet host is source-form Compose: it is called with the composer the lambda is given.
                        composeView.setContent((Function2) new q1.ComposableLambdaInstance(1796088175, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                            AreaSheetHostKt.AreaSheetHost(ctx, composeView, composer, 0);
                            return Unit.INSTANCE;
                        }, true));
                        // rootViewProvider may return null; the sheet is then not attached, but
                        // the flag is still cleared below, so the attach is not retried on a later
                        // invoke.
                        ViewGroup container = (ViewGroup) ctx.rootViewProvider.invoke();
                        if (container != null) {
                            // A value of -1 for both dimensions is MATCH_PARENT, so the sheet
                            // covers the whole container.
                            container.addView(composeView, new ViewGroup.LayoutParams(-1, -1));
                        }
                        activity.showLocationAgree = false;
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
