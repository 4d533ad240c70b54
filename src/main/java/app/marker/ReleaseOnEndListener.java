/*
 * When its animation ends or is cancelled, releases the holder's marker with setMap(null) and
 * removes the holder's id from the manager's table. The holder is gone once the animation stops.
 */
package app.marker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ReleaseOnEndListener extends AnimatorListenerAdapter {
    public final MarkerManager manager;
    public final MarkerHolder holder;

    public ReleaseOnEndListener(MarkerManager manager, MarkerHolder holder) {
        this.manager = manager;
        this.holder = holder;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.holder.setMap(null);
        this.manager.holders.remove(this.holder.item.id);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.holder.setMap(null);
        this.manager.holders.remove(this.holder.item.id);
    }
}
