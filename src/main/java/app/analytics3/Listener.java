/*
 * Empty listener type holding a nested Completion callback with one method.
 */
package app.analytics3;

public interface Listener {

    interface Completion {
        void onComplete();
    }
}
