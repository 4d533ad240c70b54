/*
 * Runnable that performs one of four actions on a stored target, chosen by kind. The fragment
 * branch marks the fragment as processing back before asking its ActMain host to handle back. The
 * default branch calls refreshMap() only while the fragment is active.
 */
package app.fenvovo.bridge;

import androidx.fragment.app.FragmentActivity;

import com.tellania.app.ui.main.ActMain;
import com.applovin.impl.l4_2;
import com.naver.ads.internal.video.aq_2;

import app.interest.QuareMexFragment;

/**
 * Kind 0 needs a FlutterMapFragment, 1 an l4_2 and 2 an aq_2. Any other kind needs an
 * QuareMexFragment.
 */
public final class BackPressRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public BackPressRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    FlutterMapFragment fragment = (FlutterMapFragment) this.target;
                    FragmentActivity activity = fragment.getActivity();
                    ActMain mainActivity;
                    // A host of any other type, or a detached fragment whose activity is null,
                    // leaves mainActivity null and skips the back call.
                    if (activity instanceof ActMain) {
                        mainActivity = (ActMain) activity;
                    } else {
                        mainActivity = null;
                    }
                    // The flag is set even when no ActMain host exists, and before onBackPressed
                    // can run.
                    fragment.setProcessingBack(true);
                    if (mainActivity != null) {
                        mainActivity.onBackPressed();
                    }
                    return;
                }
            case 1:
                l4_2.q((l4_2) this.target);
                return;
            case 2:
                ((aq_2) this.target).u();
                return;
            default:
                {
                    QuareMexFragment fragment = (QuareMexFragment) this.target;
                    if (fragment.active) {
                        try {
                            // skipRefresh is reset to false before refreshMap() runs. Any
                            // Exception from either step is printed and swallowed, so run() still
                            // returns normally.
                            fragment.getState().skipRefresh = false;
                            fragment.refreshMap();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
        }
    }
}
