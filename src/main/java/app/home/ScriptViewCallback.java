/*
 * Shows an overlay sheet when invoked: it marks the popup as shown, flags the coach mark as
 * dismissed, builds a ComposeView hosting FilterSheetHost with the event's callback script, and
 * attaches it over the root view.
 */
package app.home;

import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import app.jobfilter.CoachMarkContext;
import app.jobfilter.FilterSheetHost;
import app.navigation.events.ShowMainAreaPopup;
import app.util.Logger2;
import com.tellania.app.ui.main.ActMain;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScriptViewCallback implements Function0 {
    public final ActMain activity;
    public final ShowMainAreaPopup script;

    public ScriptViewCallback(ActMain activity, ShowMainAreaPopup script) {
        this.activity = activity;
        this.script = script;
    }

    @Override
    public final Object invoke() {
        ActMain activity = this.activity;
        ShowMainAreaPopup event = (ShowMainAreaPopup) this.script;
        int defaultIntz = ActMain.DEFAULT_INDEX;
        // This is set first, so the popup is recorded even if the root view later turns out to be
        // missing.
        activity.getMainViewModel().setPopupShown(true);
        Logger2.printDebug("callbackScript :: ".concat(event.getCallbackScript()));
        String script = event.getCallbackScript();
        CoachMarkContext dialogViewModel = activity.getDialogViewModel();
        dialogViewModel.coachMarkDismissed = true;
        // The view is built on the dialog view model's activity, not on this activity directly.
        ComposeView composeView = new ComposeView(dialogViewModel.activity);
        // With the default strategy, the composition is disposed when the view detaches from its
        // window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.Companion.getDefault());
        FilterSheetHost content = new FilterSheetHost(dialogViewModel, composeView, script);
        // The sheet host is source-form Compose: its invoke takes the composer the lambda is given.
        composeView.setContent((Function2) new q1.ComposableLambdaInstance(-26065009, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            content.invoke(composer, changed);
            return Unit.INSTANCE;
        }, true));
        // When the provider returns null, the ComposeView is never attached and no sheet appears,
        // though the flags above stay set.
        ViewGroup view = (ViewGroup) dialogViewModel.rootViewProvider.invoke();
        if (view != null) {
            // -1 by -1 is MATCH_PARENT in both directions, so the sheet fills the root.
            view.addView(composeView, new ViewGroup.LayoutParams(-1, -1));
        }

        return Unit.INSTANCE;
    }

}
