/*
 * A Function0 picked by kind: kind 0 pastes through a fragment's selection controller, and the
 * other kinds pass the target to one static call and return that call's result.
 */
package app.match;

import app.compose.SelectionController;

import com.braze.images.DefaultBrazeImageLoader;

import kotlin.jvm.functions.Function0;

public final class LazyAction implements Function0 {
    public final int kind;
    public final Object target;

    public LazyAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target must match its case's cast (BaseFragment2, TriggerAction, String, then d_2 for
        // any other value).
        switch (this.kind) {
            case 0: {
                SelectionController actionState = ((BaseFragment2) this.target).selectionManager;
                actionState.paste();
                // Returns true after the paste, whatever paste did.
                return Boolean.valueOf(true);
            }
            case 1: {
                return com.braze.triggers.managers.TriggerManager.f((com.braze.triggers.actions.TriggerAction) this.target);
            }
            case 2: {
                return DefaultBrazeImageLoader.p((String) this.target);
            }
            default: {
                return com.braze.managers.BannerManager.a((com.braze.managers.d_2) this.target);
            }
        }
    }
}
