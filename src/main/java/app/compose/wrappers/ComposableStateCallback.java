/*
 * Stores a panel's arguments and, when invoked with a composer, draws the panel with them through
 * ContentPanel.drawPanel. Each call recomputes the change bits from the stored flags, so the same
 * captured arguments are drawn every time it is invoked.
 */
package app.compose.wrappers;

import androidx.compose.ui.Modifier;

import runtime.ComposeRuntimeUtils;
import ui.AlignmentSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableStateCallback implements Function2 {
    public final Modifier owner;
    public final String label;
    public final AlignmentSpec style;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final long flags;
    public final int changed;
    public final int defaultFlags;

    public ComposableStateCallback(Modifier owner, String label, AlignmentSpec style, boolean enabled, boolean visible, Function0 onClick, Function0 onLongClick, long flags, int changed, int defaultFlags) {
        this.owner = owner;
        this.label = label;
        this.style = style;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
        ((Integer) changedParam).getClass();
        // changed | 1 sets the lowest bit before updateChangedFlags maps it, e.g. a stored 4
        // becomes 5.
        int changedBits = ComposeRuntimeUtils.updateChangedFlags(changed | 1);
        ContentPanel.drawPanel(owner, label, style, enabled, visible, onClick, onLongClick, flags, composer, changedBits, defaultFlags);
        return Unit.INSTANCE;
    }
}
