/*
 * Ties a listener to the shared ModelInfo for the application context while started. onStart adds
 * the listener and calls register; onStop removes it and unregisters the network callback once no
 * listeners remain. Both lock the ModelInfo, so adds, removals and the empty check don't
 * interleave.
 */
package lifecycle;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

public final class ConnectivityLifecycleListener implements ConnectivityListener {

    public final Context context;
    public final com.bumptech.glide.m_2.b_2 listener;

    public ConnectivityLifecycleListener(@NonNull Context context, @NonNull com.bumptech.glide.m_2.b_2 listener) {
        // Keeps the application context, so this object does not keep the passed Activity
        // reachable and ModelInfo.get always receives the same context.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override // lifecycle.LifecycleCallbacks
    public final void onDestroy() {
    }

    @Override // lifecycle.LifecycleCallbacks
    public final void onStart() {
        ModelInfo modelInfo = ModelInfo.get(this.context);
        com.bumptech.glide.m_2.b_2 listener = this.listener;
        synchronized (modelInfo) {
            modelInfo.listeners.add(listener);
            modelInfo.register();
        }
    }

    @Override // lifecycle.LifecycleCallbacks
    public final void onStop() {
        ModelInfo modelInfo = ModelInfo.get(this.context);
        com.bumptech.glide.m_2.b_2 listener = this.listener;
        synchronized (modelInfo) {
            modelInfo.listeners.remove(listener);
            // Stop watching the network once the last listener is gone.
            if (modelInfo.isRegistered && modelInfo.listeners.isEmpty()) {
                ModelInfo.NetworkState networkState = modelInfo.networkState;
                ((ConnectivityManager) networkState.connectivityManagerSupplier.get()).unregisterNetworkCallback(networkState.networkCallback);
                // Resetting the flag stops a later onStop from unregistering the same callback
                // again.
                modelInfo.isRegistered = false;
            }
        }
    }
}
