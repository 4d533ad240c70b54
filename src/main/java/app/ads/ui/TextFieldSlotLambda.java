/*
 * Stores the twenty-three constructor values for one TextFieldKt.TextField call and replays that
 * call when invoked with a Composer. Two change words are derived, one from flagsA and one from
 * flagsB. TextField also receives two literal ints and a mask with an extra bit set.
 */
package app.ads.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.focus.FocusRequester;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.input.VisualTransformation;

import androidx.compose.foundation.text.KeyboardActions;


/* Restart lambda that recomposes TextFieldKt.TextField with the captured arguments. */
public final class TextFieldSlotLambda implements Function2 {
	public final String text;
	public final String hint;
	public final Function1 onValueChange;
	public final Modifier modifier;
	public final boolean enabled;
	public final boolean readOnly;
	public final boolean singleLine;
	public final Function0 trailing;
	public final int minLines;
	public final int maxLines;
	/**
	 * Typed as KeyboardActions and passed as TextField's eleventh argument.
	 */
	public final KeyboardActions colors;
	public final VisualTransformation textStyle;
	public final boolean visible;
	public final String label;
	public final String supporting;
	public final long startColor;
	public final long endColor;
	public final Function2 content;
	/**
	 * An ordinary TextField argument, not a change word; it is passed just before shape.
	 */
	public final int flags;
	public final FocusRequester shape;
	/**
	 * flagsA and flagsB feed the two change words, and only flagsA gets bit 0 set.
	 */
	public final int flagsA;
	public final int flagsB;
	/**
	 * mask goes to TextField as its last argument, with maxLines (which TextField took on later) at
	 * its default.
	 */
	public final int mask;

	public TextFieldSlotLambda(final String text, final String hint, final Function1 onValueChange, final Modifier modifier, final boolean enabled, final boolean readOnly, final boolean singleLine, final Function0 trailing, final int minLines, final int maxLines, final KeyboardActions colors, final VisualTransformation textStyle, final boolean visible, final String label, final String supporting, final long startColor, final long endColor, final Function2 content, final int flags, final FocusRequester shape, final int flagsA, final int flagsB, final int mask) {
		this.text = text;
		this.hint = hint;
		this.onValueChange = onValueChange;
		this.modifier = modifier;
		this.enabled = enabled;
		this.readOnly = readOnly;
		this.singleLine = singleLine;
		this.trailing = trailing;
		this.minLines = minLines;
		this.maxLines = maxLines;
		this.colors = colors;
		this.textStyle = textStyle;
		this.visible = visible;
		this.label = label;
		this.supporting = supporting;
		this.startColor = startColor;
		this.endColor = endColor;
		this.content = content;
		this.flags = flags;
		this.shape = shape;
		this.flagsA = flagsA;
		this.flagsB = flagsB;
		this.mask = mask;
	}

	@Override
	public final Object invoke(final Object arg0, final Object arg1) {
		final Composer composer = (Composer) arg0;
		((Integer) arg1).getClass();
		final int n = ComposeRuntimeUtils.updateChangedFlags(this.flagsA | 1);
		// flagsB is passed without | 1, so flagsB 4 stays 4 while flagsA 4 becomes 5. n precedes
		// n2 in the call.
		final int n2 = ComposeRuntimeUtils.updateChangedFlags(this.flagsB);
		// Besides the captured values, a literal 1 follows shape and a literal 0 comes just before
		// the mask. mask | (1 << 20) adds 1048576, so mask 0 becomes 1048576, while a mask that
		// already has bit 20 set is unchanged.
		TextFieldKt.TextField(this.text, this.hint, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.singleLine, this.trailing, this.minLines, this.maxLines, this.colors, this.textStyle, this.visible, this.label, this.supporting, this.startColor, this.endColor, this.content, this.flags, this.shape, 1, composer, n, n2, 0, this.mask | (1 << 20));
		return Unit.INSTANCE;
	}
}
