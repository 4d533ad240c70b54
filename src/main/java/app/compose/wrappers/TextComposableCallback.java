/*
 * When invoked with a composer, draws a title bar with the stored text and content callback. The
 * stored change flags get their lowest bit set and go through updateChangedFlags.
 */
package app.compose.wrappers;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextComposableCallback implements Function2 {
    public final String text;
    public final Function0 content;
    public final int changed;

    public TextComposableCallback(String text, Function0 content, int changed) {
        this.text = text;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
        ((Integer) changedParam).intValue();
        int changedBits = ComposeRuntimeUtils.updateChangedFlags(changed | 1);
        TitleDialog.titleBar(text, content, composer, changedBits);
        return Unit.INSTANCE;
    }
}
