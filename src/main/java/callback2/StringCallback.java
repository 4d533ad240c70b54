/*
 * Callback interface with two events: a string message and a no-argument completion.
 */
package callback2;

public interface StringCallback {
    void onComplete();

    void onMessage(String str);
}
