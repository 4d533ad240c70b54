/*
 * Wraps one static call on the in-app message view wrapper as a Runnable. It holds no state, and
 * each run repeats the call.
 */
package app.braze.delegates;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

public final class InAppMessageRunnable implements Runnable {
    @Override
    public final void run() {
        DefaultInAppMessageViewWrapper.q();
    }
}
