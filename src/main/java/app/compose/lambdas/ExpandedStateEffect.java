/*
 * Registers labelled dismiss, expand and collapse actions in the ConfigurationData it receives,
 * based on the sheet's anchor state. When disabled it adds nothing; when enabled it always adds
 * dismiss and then at most one of expand or collapse.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import anchors.FloatMap;
import composition.SnapshotMutableState;
import kotlinx.coroutines.CoroutineScope;
import gesture.ComposeLambdaRef;
import semantics.ConfigurationData;
import semantics.ConfigurationEntry;
import semantics.ConfigurationKeys;

public final class ExpandedStateEffect implements Function1 {
    public final boolean enabled;

    public final SheetState sheetState;

    public final String dismissLabel;

    public final String expandLabel;

    public final String collapseLabel;

    public final Function0 onDismiss;

    public final CoroutineScope scope;

    public ExpandedStateEffect(boolean enabled, SheetState controller, String dismissLabel, String expandLabel, String collapseLabel, Function0 onDismiss, CoroutineScope scope) {
        this.enabled = enabled;
        this.sheetState = controller;
        this.dismissLabel = dismissLabel;
        this.expandLabel = expandLabel;
        this.collapseLabel = collapseLabel;
        this.onDismiss = onDismiss;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object host) {
        SheetState controller = this.sheetState;
        FloatMap map = controller.anchorState;
        ConfigurationData config = (ConfigurationData) host;
        if (this.enabled) {
            ComposeLambdaRef dismissAction = new ComposeLambdaRef(this.onDismiss, 1);
            config.set(ConfigurationKeys.DISMISS, new ConfigurationEntry<>(this.dismissLabel, dismissAction));
            // Read once per invoke; a later anchor change only shows in the entries after another
            // invoke.
            ScrollMetrics value = (ScrollMetrics) ((SnapshotMutableState) map.currentState).getValue();
            CoroutineScope launchScope = this.scope;
            // A partially expanded sheet gets expand; otherwise collapse is offered only when
            // PartiallyExpanded is one of the anchors, so a sheet without that anchor gets
            // neither.
            if (value == ScrollMetrics.PartiallyExpanded) {
                // The same controller serves both as the sheet whose anchor state confirms the
                // change and as the sheet to expand.
                ExpandIfNeeded expandAction = new ExpandIfNeeded(controller, launchScope, controller);
                config.set(ConfigurationKeys.EXPAND, new ConfigurationEntry<>(this.expandLabel, expandAction));
            } else if (map.anchors().contains(ScrollMetrics.PartiallyExpanded)) {
                ExpandedStateEffectAction collapseAction = new ExpandedStateEffectAction(0, controller, launchScope);
                config.set(ConfigurationKeys.COLLAPSE, new ConfigurationEntry<>(this.collapseLabel, collapseAction));
            }
        }
        return Unit.INSTANCE;
    }
}
