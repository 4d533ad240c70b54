/*
 * Restartable wrapper for a sheet host. It stores all fourteen arguments of one
 * ResolvedAd2.sheetHost call plus the changed flags. Each invoke replays that call with the
 * Composer it receives and sets bit 0 on the stored flags. Every captured value is final, so
 * changing the sheet's shape, colors, scrim or content means building a new wrapper.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import app.compose.graphics.OutlineShape;
import app.compose.internal.ComposableLambda;
import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetHostLambda implements Function2 {
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ SheetState sheetState;
    public final /* synthetic */ float sheetMaxWidth;
    public final /* synthetic */ boolean gesturesEnabled;
    public final /* synthetic */ OutlineShape shape;
    public final /* synthetic */ long containerColor;
    public final /* synthetic */ long contentColor;
    public final /* synthetic */ float elevation;
    public final /* synthetic */ long scrimColor;
    /**
     * Drag handle and insets are composable slots passed through unchanged; this class never calls
     * them itself.
     */
    public final /* synthetic */ Function2 dragHandle;
    public final /* synthetic */ Function2 insets;
    public final /* synthetic */ AssetItem properties;
    public final /* synthetic */ ComposableLambda content;
    public final /* synthetic */ int changed;

    /**
     * Parameter order here must match the sheetHost call below, since values are forwarded by
     * position.
     */
    public SheetHostLambda(Function0 onDismiss, Modifier modifier, SheetState sheetState, float sheetMaxWidth, boolean gesturesEnabled, OutlineShape shape, long containerColor, long contentColor, float elevation, long scrimColor, Function2 dragHandle, Function2 insets, AssetItem properties, ComposableLambda content, int changed) {
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.sheetMaxWidth = sheetMaxWidth;
        this.gesturesEnabled = gesturesEnabled;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.scrimColor = scrimColor;
        this.dragHandle = dragHandle;
        this.insets = insets;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The sheet state is passed by reference, so changes made to it elsewhere are seen on the
        // next invoke.
        ResolvedAd2.sheetHost(this.onDismiss, this.modifier, this.sheetState, this.sheetMaxWidth, this.gesturesEnabled, this.shape, this.containerColor, this.contentColor, this.elevation, this.scrimColor, this.dragHandle, this.insets, this.properties, this.content, composer, ComposeRuntimeUtils.changedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
