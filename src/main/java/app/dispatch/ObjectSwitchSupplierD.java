package app.dispatch;

import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import app.composable.ComposableLambda;
import app.composition.ViewCompositionStrategies;
import app.coroutine.ContextResolver;
import app.jobfilter.AreaSheetHost;
import app.jobfilter.CoachMarkContext;
import app.scope.CoroutineScope;

import com.tellania.app.ui.main.ActMain;
import com.braze.BrazeUser;
import com.tnkfactory.ad.basic.AdListDetailView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dispatches on caseIndex; the last branch, reached by 3 or any unlisted index, needs an ActMain
 * target.
 */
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
                return ContextResolver.resolve(((CoroutineScope) target).getCoroutineContext());
            case 2:
                return BrazeUser.H((String) target);
            default:
                {
                    ActMain activity = (ActMain) target;
                    // Attach the sheet only once, then clear the flag
                    if (activity.showLocationAgree) {
                        CoachMarkContext ctx = activity.getDialogViewModel();
                        ComposeView composeView = new ComposeView(ctx.activity, null, 6);
                        composeView.setViewCompositionStrategy(ViewCompositionStrategies.ViewCompositionStrategyDefault.INSTANCE);
                        AreaSheetHost sheet = new AreaSheetHost(ctx, composeView);
                        composeView.setContent(new ComposableLambda(1796088175, sheet, true));
                        // The container may be null; then the view is not attached, yet the flag
                        // below is still cleared, so the sheet is not retried.
                        ViewGroup container = (ViewGroup) ctx.rootViewProvider.invoke();
                        if (container != null) {
                            // -1 is MATCH_PARENT for width and height, so the sheet fills the
                            // whole container.
                            container.addView(composeView, new ViewGroup.LayoutParams(-1, -1));
                        }
                        activity.showLocationAgree = false;
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
