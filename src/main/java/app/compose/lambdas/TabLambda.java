/*
 * Restartable wrapper for a tooltip box. It keeps the position provider, tooltip content, tooltip
 * state, modifier, focusable flag and anchor content of one TooltipComposables.tooltipBox call.
 * Each invoke replays that call with the Composer it receives.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import app.compose.internal.ComposableLambda;
import runtime.ComposeRuntimeUtils;
import app.compose.window.PopupPositionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabLambda implements Function2 {
    public final /* synthetic */ PopupPositionProvider positionProvider;
    public final /* synthetic */ ComposableLambda tooltip;
    public final /* synthetic */ TooltipState state;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ boolean focusable;
    public final /* synthetic */ ComposableLambda content;
    public final /* synthetic */ int changed;

    public TabLambda(PopupPositionProvider positionProvider, ComposableLambda tooltip, TooltipState state, Modifier modifier, boolean focusable, ComposableLambda content, int changed) {
        this.positionProvider = positionProvider;
        this.tooltip = tooltip;
        this.state = state;
        this.modifier = modifier;
        this.focusable = focusable;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is ORed into the stored changed flags before conversion; the incoming changed
        // argument is not used.
        TooltipComposables.tooltipBox(this.positionProvider, this.tooltip, this.state, this.modifier, this.focusable, this.content, composer, ComposeRuntimeUtils.changedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
