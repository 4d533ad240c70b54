/*
 * Connectivity listener whose three lifecycle callbacks do nothing, so registering it has no
 * effect.
 */
package lifecycle;

public final class NoOpLifecycleListener implements ConnectivityListener {
    @Override // lifecycle.LifecycleCallbacks
    public final void onDestroy() {
    }

    @Override // lifecycle.LifecycleCallbacks
    public final void onStart() {
    }

    @Override // lifecycle.LifecycleCallbacks
    public final void onStop() {
    }
}
