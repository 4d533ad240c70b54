/*
 * A Function0 picked by kind: kind 0 invalidates a fragment's node through its owner, kind 2 runs
 * a wrapped Function0, and the remaining kinds pass the target to one static call and return that
 * call's result.
 */
package app.match;

import androidx.compose.ui.node.e_2;

import com.braze.events.BrazeUserChangeEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nodes.NodeLookup;
import nodes.NodeOwners;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target must have the type its case casts to; a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0: {
                e_2 nodeCoordinator =
                        NodeLookup.requireNode((BaseFragment2) this.target);
                // Invalidation is skipped when t0 is true, and Unit is returned either way.
                if (!nodeCoordinator.t0) {
                    NodeOwners.ownerOf(nodeCoordinator).invalidate(nodeCoordinator);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                return com.braze.triggers.managers.TriggerManager.e((com.braze.triggers.events.TriggerEvent) this.target);
            }
            // The wrapped Function0's result is dropped and Unit is returned.
            case 2: {
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            }
            default: {
                return com.braze.managers.BannerManager.a((BrazeUserChangeEvent) this.target);
            }
        }
    }
}
