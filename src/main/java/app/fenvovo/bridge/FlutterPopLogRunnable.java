/*
 * Runnable whose only work is writing one fixed debug line under the FlutterMap tag.
 */
package app.fenvovo.bridge;

import android.util.Log;

public final class FlutterPopLogRunnable implements Runnable {
    @Override
    public final void run() {
        Log.d("FlutterMap", "Flutter pop \uc131\uacf5, Fragment \uc885\ub8cc \ucc98\ub9ac");
    }
}
