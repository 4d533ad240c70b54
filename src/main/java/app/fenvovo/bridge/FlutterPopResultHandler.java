/*
 * Handles the Boolean result of a pop. It always logs the result, and on true posts a log runnable
 * to the fragment's activity UI thread if an activity is attached. It returns Unit.
 */
package app.fenvovo.bridge;

import android.app.Activity;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlutterPopResultHandler implements Function1 {
    public final FlutterMapFragment fragment;

    public FlutterPopResultHandler(FlutterMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // Unboxing throws NullPointerException on null and ClassCastException if o is not a
        // Boolean.
        boolean popped = (Boolean) o;
        Log.d("FlutterMap", "goBack: Flutter pop result = " + popped);
        if (popped) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new FlutterPopLogRunnable());
            }
        }
        return Unit.INSTANCE;
    }
}
