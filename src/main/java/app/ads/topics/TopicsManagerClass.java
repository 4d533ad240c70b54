/*
 * Returns the TopicsManager class object, serves as a dispatch handler that only casts and
 * null-checks its StompConnection argument, and logs a Play services task failure under the
 * FirebaseCrashlytics tag.
 */
package app.ads.topics;

import android.adservices.topics.TopicsManager;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import stomp.StompConnection;
import dispatch.Dispatch;

public final class TopicsManagerClass implements Dispatch.Handler2, OnFailureListener {
    public static Class topicsManagerClass() { return TopicsManager.class; }

    @Override public void invoke(Object p) { ((StompConnection) p).getClass(); }

    @Override
    public void onFailure(Exception exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
    }
}
