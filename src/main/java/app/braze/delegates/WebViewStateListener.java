/*
 * Captures a view wrapper, an in-app message manager and an activity when it is built, and when
 * the web view client fires its callback, passes all three to the manager's static helper. The
 * fields are final, so each callback forwards the same trio that was given at construction.
 */
package app.braze.delegates;

import android.app.Activity;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

/**
 * Forwards the web view client callback to the in-app message manager.
 */
public final class WebViewStateListener implements com.braze.ui.inappmessage.listeners.IWebViewClientStateListener {
    /**
     * Passed first to the helper, ahead of the manager and the activity.
     */
    public final com.braze.ui.inappmessage.IInAppMessageViewWrapper viewWrapper;
    public final com.braze.ui.inappmessage.BrazeInAppMessageManager manager;
    public final android.app.Activity activity;

    public WebViewStateListener(
            com.braze.ui.inappmessage.IInAppMessageViewWrapper viewWrapper,
            com.braze.ui.inappmessage.BrazeInAppMessageManager manager,
            android.app.Activity activity) {
        this.viewWrapper = viewWrapper;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Copies the fields into locals before the call, and the helper receives them in wrapper,
        // manager, activity order, matching the constructor.
        Activity act = this.activity;
        BrazeInAppMessageManager mgr = this.manager;
        // The manager travels as an explicit argument to a static method, so the captured instance
        // is the one used, not one looked up elsewhere.
        com.braze.ui.inappmessage.BrazeInAppMessageManager.p(this.viewWrapper, mgr, act);
    }
}
