/*
 * Resets a single-item marker to a fixed icon and anchor, an empty bottom caption in black on
 * white, and null for marker.l, overwriting every property DefaultClusterMarkerUpdater sets.
 */
package app.marker;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.naver.maps.map.overlay.Marker;

public final class DefaultItemMarkerUpdater implements MarkerRenderer {

    @Override
    public void bind(@NonNull GroupedItem item, @NonNull Marker marker) {
        marker.setIcon(Marker.g);
        marker.setAnchor(Marker.h);
        marker.setCaptionText("");
        marker.setCaptionAligns(com.naver.maps.map.overlay.Align.Bottom);
        marker.setCaptionColor(Color.BLACK);
        marker.setCaptionHaloColor(Color.WHITE);
        marker.l(null);
    }
}
