/*
 * The three lifecycle events that registries and fragments forward to listeners.
 */
package lifecycle;

public interface LifecycleCallbacks {
    void onDestroy();

    void onStart();

    void onStop();
}
