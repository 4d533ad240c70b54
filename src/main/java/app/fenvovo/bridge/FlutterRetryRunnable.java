/*
 * Runnable that acts by kind. It either logs a debug line and asks the stored FlutterMapFragment
 * to retry creating its fragment, or passes the stored d_2 to the static
 * com.applovin.impl.sdk.d_2.d.
 */
package app.fenvovo.bridge;

import android.util.Log;

public final class FlutterRetryRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FlutterRetryRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    FlutterMapFragment fragment = (FlutterMapFragment) this.target;
                    Log.d("FlutterMap",
                            "Dart \uc2e4\ud589 \uc0c1\ud0dc \uc7ac\ud655\uc778 \ud6c4 Fragment \uc0dd\uc131 \uc7ac\uc2dc\ub3c4");
                    // The log line is written before the retry, so it appears even if
                    // retryCreateFragment throws.
                    fragment.retryCreateFragment();
                    return;
                }
            default:
                com.applovin.impl.sdk.d_2.d((com.applovin.impl.sdk.d_2) this.target);
                return;
        }
    }
}
