/*
 * Restartable wrapper for a sheet body. It captures the animated value and coroutine scope the
 * sheet works with, the dismiss and change callbacks, and the layout and styling arguments of one
 * ResolvedAd2.sheet call. Each invoke replays that call with the given Composer. Unlike the host
 * wrapper, it holds no scrim color or properties and keeps no changed value.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import app.compose.animation.AnimatedValue;
import app.compose.graphics.OutlineShape;
import app.compose.internal.ComposableLambda;
import runtime.ComposeRuntimeUtils;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetLambda implements Function2 {
    public final /* synthetic */ AnimatedValue animatedValue;
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ Function0 onDismiss;
    /**
     * A one-argument callback handed on as is; which changes it reports is decided by
     * ResolvedAd2.sheet.
     */
    public final /* synthetic */ Function1 onChange;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ SheetState sheetState;
    public final /* synthetic */ float sheetMaxWidth;
    public final /* synthetic */ boolean gesturesEnabled;
    public final /* synthetic */ OutlineShape shape;
    public final /* synthetic */ long containerColor;
    public final /* synthetic */ long contentColor;
    public final /* synthetic */ float elevation;
    public final /* synthetic */ Function2 dragHandle;
    public final /* synthetic */ Function2 insets;
    public final /* synthetic */ ComposableLambda content;

    /**
     * The changed parameter is accepted but not stored, so restarts never see the first call's
     * flags.
     */
    public SheetLambda(AnimatedValue animatedValue, CoroutineScope scope, Function0 onDismiss, Function1 onChange, Modifier modifier, SheetState sheetState, float sheetMaxWidth, boolean gesturesEnabled, OutlineShape shape, long containerColor, long contentColor, float elevation, Function2 dragHandle, Function2 insets, ComposableLambda content, int changed) {
        this.animatedValue = animatedValue;
        this.scope = scope;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.sheetMaxWidth = sheetMaxWidth;
        this.gesturesEnabled = gesturesEnabled;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.dragHandle = dragHandle;
        this.insets = insets;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // A fixed changedFlags(71) is passed on every invoke, and the incoming changed value above
        // is ignored.
        ResolvedAd2.sheet(this.animatedValue, this.scope, this.onDismiss, this.onChange, this.modifier, this.sheetState, this.sheetMaxWidth, this.gesturesEnabled, this.shape, this.containerColor, this.contentColor, this.elevation, this.dragHandle, this.insets, this.content, composer, ComposeRuntimeUtils.changedFlags(71));
        return Unit.INSTANCE;
    }
}
