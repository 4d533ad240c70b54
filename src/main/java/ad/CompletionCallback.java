/*
 * Single-method callback invoked once an operation has finished.
 */
package ad;

public interface CompletionCallback {
    void onFinished();
}
