/*
 * When invoked with a composer, draws HomeSettingsTitleBar with the stored modifier, content
 * callback and id.
 */
package app.compose.wrappers;

import androidx.compose.ui.Modifier;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FixedKeyComposableCallback implements Function2 {
    public final Modifier owner;
    public final Function0 content;
    public final long id;

    public FixedKeyComposableCallback(Modifier owner, Function0 content, long id, int changed) {
        this.owner = owner;
        this.content = content;
        this.id = id;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
        ((Integer) changedParam).getClass();
        // A fixed 49 goes to updateChangedFlags instead of stored flags, so the bits are the same
        // on every call; 49 already has its lowest bit set.
        int changedBits = ComposeRuntimeUtils.updateChangedFlags(49);
        HomeSettingsTitleBarKt.HomeSettingsTitleBar(owner, content, id, composer, changedBits, 0);
        return Unit.INSTANCE;
    }
}
