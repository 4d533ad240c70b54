/*
 * Lifecycle callbacks plus a nested handler told whether connectivity now exists.
 */
package lifecycle;

public interface ConnectivityListener extends LifecycleCallbacks {

    public interface ConnectivityChangeHandler {
        void onConnectivityChanged(boolean isConnected);
    }
}
