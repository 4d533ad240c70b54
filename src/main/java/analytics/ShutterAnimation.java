/*
 * One Runnable covers three jobs chosen by kind and casts target to the type each job needs, so a
 * target of the wrong type throws ClassCastException when the task runs. Kind 1 posts a kind 0
 * instance onto the same view, so a flash ends by itself without any other timer. Every kind other
 * than 0 or 1 takes the map branch.
 */
package analytics;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.naver.maps.map.NaverMap;
import com.tellania.app.ui.map.ActInterestCorpMap;

/**
 * Missing from the first commit, written from its callers (CameraShutterBinding,
 * ActionDispatchLambda): a delayed task chosen by kind. Kind 1 flashes the camera screen (target,
 * a View) white for a moment when a photo is taken, kind 0 ends the flash; kind 2 registers the
 * interest-company map (target, an ActInterestCorpMap) for its map's camera changes and clicks
 * once the map is ready.
 */
public final class ShutterAnimation implements Runnable {
    public final Object target;
    public final int kind;

    public ShutterAnimation(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((View) target).setForeground(null);
                break;
            case 1: {
                View view = (View) target;
                view.setForeground(new ColorDrawable(Color.WHITE));
                // postDelayed counts in milliseconds, so the white clears after 50 ms through the
                // view's own queue.
                view.postDelayed(new ShutterAnimation(view, 0), 50L);
                break;
            }
            default: {
                // The map is ready: the screen follows its camera and clicks from now on, as
                // PeopleMapFragment.registerMapCallback does for the people map.
                ActInterestCorpMap activity = (ActInterestCorpMap) target;
                NaverMap map = activity.getBinding().mapView.getMNaverMap();
                // If the screen has gone or the map isn't created yet, nothing is registered and
                // nothing retries later.
                if (activity.isActivityAlive() && map != null) {
                    map.c(activity);
                    map.s = activity;
                }
                break;
            }
        }
    }
}
