/*
 * Resets a holder's animated position to null when its animation ends or is cancelled, so
 * MarkerHolder.setCoord moves any marker back to the item's own LatLng.
 */
package app.marker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.naver.maps.geometry.WebMercatorCoord;

public final class ClearOnEndListener extends AnimatorListenerAdapter {
    public final MarkerHolder holder;

    public ClearOnEndListener(MarkerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.holder.setCoord((WebMercatorCoord) null);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.holder.setCoord((WebMercatorCoord) null);
    }
}
