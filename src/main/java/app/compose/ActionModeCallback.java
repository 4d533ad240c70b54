/*
 * One-argument callback with two behaviors picked by kind. Kind 0 consumes pointer changes whose
 * id the owning ModelInfo accepts; any other kind asks the host's action mode to recompute its
 * content rectangle. Both return Unit, so callers use them only for their side effects.
 */
package app.compose;

import android.view.ActionMode;

import contextmenu.ActionModeHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pointer.PointerChange;

public final class ActionModeCallback implements Function1 {
    public final int kind;
    public final Object owner;

    public ActionModeCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                ModelInfo modelInfo = (ModelInfo) this.owner;
                PointerChange change = (PointerChange) arg;
                // Only changes with accepted ids are consumed; the rest are left untouched.
                if (modelInfo.accepts(change.id)) {
                    change.consume();
                }
                return Unit.INSTANCE;
            default:
                ActionModeHost host = (ActionModeHost) this.owner;
                ActionMode actionMode = host.actionMode;
                // A null field means no action mode is showing, so there is nothing to invalidate.
                if (actionMode != null) {
                    actionMode.invalidateContentRect();
                }
                return Unit.INSTANCE;
        }
    }
}
