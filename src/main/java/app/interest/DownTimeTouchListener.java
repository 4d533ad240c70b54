/*
 * Records on the owning MapFragment the down time of each touch that starts a gesture.
 */
package app.interest;

import android.view.MotionEvent;
import android.view.View;

public final class DownTimeTouchListener implements View.OnTouchListener {
    public final MapFragment owner;

    public DownTimeTouchListener(MapFragment owner) {
        this.owner = owner;
    }

    @Override public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN updates lastTouchTime; other actions are ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.setLastTouchTime(event.getDownTime());
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
