/*
 * A Function0 picked by kind: kind 0 invalidates a fragment's node through the node's owner, and
 * kinds 1, 2 and every other value each pass the target to one static call and return that call's
 * result.
 */
package app.match;

import android.net.Uri;

import androidx.compose.ui.node.e_2;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.models.push.BrazeNotificationPayload;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.actions.UriAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nodes.NodeLookup;
import nodes.NodeOwners;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target must match the kind (BaseFragment2, BrazeNotificationPayload, UriAction, then Uri
        // for any other value), otherwise the cast throws ClassCastException.
        switch (this.kind) {
            case 0: {
                e_2 nodeCoordinator =
                        NodeLookup.requireNode((BaseFragment2) this.target);
                // Invalidation is skipped when t0 is true.
                if (!nodeCoordinator.t0) {
                    NodeOwners.ownerOf(nodeCoordinator).invalidate(nodeCoordinator);
                }
                // Returns Unit whether or not invalidation happened.
                return Unit.INSTANCE;
            }
            case 1: {
                return BrazeNotificationUtils.Y((BrazeNotificationPayload) this.target);
            }
            case 2: {
                return UriAction.k((UriAction) this.target);
            }
            default: {
                return DefaultBrazeImageLoader.g((Uri) this.target);
            }
        }
    }
}
