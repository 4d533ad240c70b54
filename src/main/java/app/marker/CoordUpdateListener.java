/*
 * Has the same per-frame behaviour as CoordAnimationListener: each animated WebMercatorCoord goes
 * to MarkerHolder.setCoord, which updates the holder's position and its marker.
 */
package app.marker;

import android.animation.ValueAnimator;

import com.naver.maps.geometry.WebMercatorCoord;

public final class CoordUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MarkerHolder holder;

    public CoordUpdateListener(MarkerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        WebMercatorCoord coord = (WebMercatorCoord) animation.getAnimatedValue();
        this.holder.setCoord(coord);
    }
}
