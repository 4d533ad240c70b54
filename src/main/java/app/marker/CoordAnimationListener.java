/*
 * Feeds each animation frame's value into a MarkerHolder, whose setCoord stores it and repositions
 * the holder's marker when one exists.
 */
package app.marker;

import android.animation.ValueAnimator;

import com.naver.maps.geometry.WebMercatorCoord;

public final class CoordAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MarkerHolder holder;

    public CoordAnimationListener(MarkerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator's values to be WebMercatorCoord; any other value type
        // throws ClassCastException here.
        WebMercatorCoord coord = (WebMercatorCoord) animation.getAnimatedValue();
        this.holder.setCoord(coord);
    }
}
