/*
 * Defers one of three lookups until invoke is called. The stored source is cast to whatever type
 * the chosen kind needs, so a source that does not match its kind throws ClassCastException on
 * invoke, not on construction.
 */
package app.braze.suppliers2;

import c10.j_2;

import com.braze.managers.d_2;
import com.braze.managers.BannerManager;
import com.braze.triggers.actions.TriggerAction;
import com.braze.triggers.managers.TriggerManager;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import v2.x_2;

public final class LazyResolver implements Function0 {
    public final int kind;
    public final Object source;

    public LazyResolver(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 cast the source to different types. Any other kind expects a MutableState.
        switch (kind) {
            case 0:
                return TriggerManager.c((TriggerAction) this.source);
            case 1:
                return BannerManager.b((d_2) this.source);
            default:
                // The state is read at invoke time rather than at construction, so the value
                // reflects whatever the state holds at that moment.
                x_2 item = (x_2) ((MutableState) this.source).getValue();
                if (item != null) {
                    return item;
                }
                // A null state value is not returned: a message is passed to i0.d_2.d and then a
                // j_2 is thrown, so callers never receive null from this branch.
                i0.d_2.d("Required value was null.");
                throw new j_2(0);
        }
    }
}
