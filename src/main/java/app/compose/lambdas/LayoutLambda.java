/*
 * Restartable wrapper for a tooltip. It holds every argument of one TooltipComposables.tooltip
 * call, and each invoke replays that call with the Composer it is given. The captured values are
 * fixed, so a new instance is needed to change any of them.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import app.compose.graphics.OutlineShape;
import app.compose.internal.ComposableLambda;
import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutLambda implements Function2 {
    public final /* synthetic */ TooltipScope tooltipScope;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ float maxWidth;
    public final /* synthetic */ OutlineShape shape;
    public final /* synthetic */ long containerColor;
    public final /* synthetic */ long contentColor;
    public final /* synthetic */ float tonalElevation;
    public final /* synthetic */ float shadowElevation;
    public final /* synthetic */ ComposableLambda content;
    /**
     * Flags from the original call; invoke sets bit 0 on them before changedFlags converts them.
     */
    public final /* synthetic */ int changed;

    public LayoutLambda(TooltipScope tooltipScope, Modifier modifier, float maxWidth, OutlineShape shape, long containerColor, long contentColor, float tonalElevation, float shadowElevation, ComposableLambda content, int changed) {
        this.tooltipScope = tooltipScope;
        this.modifier = modifier;
        this.maxWidth = maxWidth;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Argument order must match the tooltip signature: scope, modifier, width, shape, two
        // colors, two elevations, then content.
        TooltipComposables.tooltip(this.tooltipScope, this.modifier, this.maxWidth, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.shadowElevation, this.content, composer, ComposeRuntimeUtils.changedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
