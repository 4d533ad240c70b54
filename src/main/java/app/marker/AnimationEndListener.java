/*
 * Ends a marker animation run. It clears the manager's running-animator slot if this animation
 * still holds it, then calls getHolder for each marker the run brought in.
 */
package app.marker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.HashMap;

/**
 * When the markers' move between a cluster and its children ends (or is cancelled), the clusters
 * that took in moved markers get their new state, and the set is no longer the running one.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final MarkerManager manager;
    public final HashMap newMarkers;

    public AnimationEndListener(MarkerManager manager, HashMap newMarkers) {
        this.manager = manager;
        this.newMarkers = newMarkers;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A newer animation may have replaced this one since it started; that one is left in
        // place.
        if (manager.animator == animation) {
            manager.animator = null;
        }
        // newMarkers is a raw map, so each value is cast to MapItem here, and a value of any other
        // type throws.
        for (final Object item : newMarkers.values()) {
            manager.getHolder((MapItem) item);
        }
    }
}
