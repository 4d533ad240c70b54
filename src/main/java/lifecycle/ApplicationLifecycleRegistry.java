/*
 * Treats every listener as already started: adding one calls its onStart at once, and removal does
 * nothing because no listeners are kept.
 */
package lifecycle;

import androidx.annotation.NonNull;

public final class ApplicationLifecycleRegistry implements LifecycleRegistry {
    @Override // lifecycle.LifecycleRegistry
    public final void removeListener(@NonNull LifecycleCallbacks lifecycleCallbacks) {
    }

    @Override // lifecycle.LifecycleRegistry
    public final void addListener(@NonNull LifecycleCallbacks lifecycleCallbacks) {
        lifecycleCallbacks.onStart();
    }
}
