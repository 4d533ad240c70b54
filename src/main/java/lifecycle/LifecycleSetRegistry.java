/*
 * Keeps lifecycle listeners and replays the current state to each new one. Destroyed takes
 * precedence over started, and otherwise onStop is sent. isStarted is set by
 * RequestManagerFragment, which also notifies the listeners itself.
 */
package lifecycle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import util.CollectionUtils;

public final class LifecycleSetRegistry implements LifecycleRegistry {

    /**
     * Weak keys let a listener with no other reference drop out without a removeListener call.
     */
    public final Set<LifecycleCallbacks> listeners = Collections.newSetFromMap(new WeakHashMap<>());
    public boolean isStarted;
    public boolean isDestroyed;

    @Override // lifecycle.LifecycleRegistry
    public final void removeListener(@NonNull LifecycleCallbacks lifecycleCallbacks) {
        this.listeners.remove(lifecycleCallbacks);
    }

    @Override // lifecycle.LifecycleRegistry
    public final void addListener(@NonNull LifecycleCallbacks lifecycleCallbacks) {
        this.listeners.add(lifecycleCallbacks);
        if (this.isDestroyed) {
            lifecycleCallbacks.onDestroy();
        } else if (this.isStarted) {
            lifecycleCallbacks.onStart();
        } else {
            lifecycleCallbacks.onStop();
        }
    }

    public final void destroy() {
        this.isDestroyed = true;
        // Iterates a snapshot so listeners may add or remove themselves inside onDestroy.
        Iterator it = ((ArrayList) CollectionUtils.snapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((LifecycleCallbacks) it.next()).onDestroy();
        }
    }
}
