/*
 * Lets listeners join or leave the lifecycle events a registry forwards.
 */
package lifecycle;

import androidx.annotation.NonNull;

public interface LifecycleRegistry {
    void addListener(@NonNull LifecycleCallbacks lifecycleCallbacks);

    void removeListener(@NonNull LifecycleCallbacks lifecycleCallbacks);
}
