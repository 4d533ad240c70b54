/*
 * Restartable wrapper for a text composable. It stores every argument of one TextComposableKt.text
 * call and replays it with the Composer given to invoke. Three integer words travel alongside the
 * values: two changed-flag words and a defaults mask. The text call needs all three to tell which
 * parameters changed and which take their default values.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;
import app.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import app.text.styling.TextDecorationSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final /* synthetic */ String text;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ long color;
    public final /* synthetic */ long fontSize;
    public final /* synthetic */ FontWeight fontWeight;
    public final /* synthetic */ long letterSpacing;
    public final /* synthetic */ TextDecorationSpec decoration;
    public final /* synthetic */ long lineHeight;
    public final /* synthetic */ int overflow;
    public final /* synthetic */ boolean softWrap;
    public final /* synthetic */ int maxLines;
    public final /* synthetic */ int minLines;
    public final /* synthetic */ TextStyle style;
    /**
     * Primary flags; bit 0 is set on them before changedFlags converts them.
     */
    public final /* synthetic */ int changed;
    /**
     * Second flags word for the parameters past the first word's range; it is converted without
     * adding bit 0.
     */
    public final /* synthetic */ int changedExtra;
    /**
     * Passed through raw with no conversion, so the same parameters keep their defaults on every
     * replay.
     */
    public final /* synthetic */ int defaults;

    /**
     * Argument positions must match the text signature exactly, since several neighbouring
     * parameters share the long and int types and a swap would still compile.
     */
    public TextLambda(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, TextDecorationSpec decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, int changed, int changedExtra, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.decoration = decoration;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.style = style;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int flags = ComposeRuntimeUtils.changedFlags(this.changed | 1);
        int extraFlags = ComposeRuntimeUtils.changedFlags(this.changedExtra);
        // The incoming changed value is ignored; only the stored words set the flags.
        TextComposableKt.text(this.text, this.modifier, this.color, this.fontSize, this.fontWeight, this.letterSpacing, this.decoration, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.style, composer, flags, extraFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
