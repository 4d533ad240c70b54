/*
 * Runnable that does one of three follow-up actions on a stored target, by kind. It hides the
 * ActMain footer, passes an l4_2 to l4_2.j, or flushes the Sentry hub using the options' flush
 * timeout.
 */
package app.fenvovo.bridge;

import androidx.fragment.app.FragmentActivity;

import com.tellania.app.ui.main.ActMain;
import com.applovin.impl.l4_2;

import io.sentry.HubAdapter;
import io.sentry.SentryOptions;

/**
 * Kind 0 needs a FlutterMapFragment, 1 an l4_2, and any other kind a SentryOptions.
 */
public final class FlutterPopCleanupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FlutterPopCleanupRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    FragmentActivity activity = ((FlutterMapFragment) target).getActivity();
                    // Nothing happens when the fragment has no activity or its host is not
                    // ActMain.
                    if (activity != null && activity instanceof ActMain) {
                        ((ActMain) activity).setFooterVisible(false);
                    }
                    return;
                }
            case 1:
                l4_2.j((l4_2) target);
                return;
            default:
                {
                    // The timeout comes from the given options rather than a fixed value, and
                    // flush is called on the shared HubAdapter instance.
                    long flushTimeoutMillis = ((SentryOptions) target).getFlushTimeoutMillis();
                    HubAdapter.getInstance().flush(flushTimeoutMillis);
                    return;
                }
        }
    }
}
