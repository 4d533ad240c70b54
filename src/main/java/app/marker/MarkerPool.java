/*
 * Recycles Marker instances through an ArrayDeque used as a stack: create returns the most
 * recently pooled marker or a new one, and bind pools a marker unless 200 are already held.
 */
package app.marker;

import androidx.annotation.NonNull;

import com.naver.maps.map.overlay.Marker;

import java.util.ArrayDeque;

public final class MarkerPool implements MarkerFactory {

    @NonNull
    public final ArrayDeque pool = new ArrayDeque<>(200);

    public MarkerPool() {
    }

    @Override
    @NonNull
    public Marker create(@NonNull MapItem item) {
        final Marker marker = (Marker) pool.poll();
        if (marker != null) {
            return marker;
        }
        return new Marker();
    }

    @Override
    public void bind(@NonNull MapItem item, @NonNull Marker marker) {
        if (pool.size() < 200) {
            pool.push(marker);
        }
    }
}
