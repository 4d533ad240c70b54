/*
 * Styles a cluster marker from its ClusterData. It picks one of three icons by count, sets a
 * centre anchor, shows the count as a white centred caption with no halo, and passes a
 * MarkerClickListener for the data to marker.l.
 */
package app.marker;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.naver.maps.map.overlay.Marker;

public final class DefaultClusterMarkerUpdater implements ClusterMarkerUpdater {

    @NonNull
    public static final PointF CENTER_ANCHOR = new PointF(.5f, .5f);

    @Override
    public void update(@NonNull ClusterData item, @NonNull Marker marker) {
        final int count = item.count;
        // The bands are under 10, 10 to 99, and 100 or more; a count of 42 takes the middle icon.
        if (count < 10) {
            marker.setIcon(cv.MarkerIcons.c);
        } else if (count < 100) {
            marker.setIcon(cv.MarkerIcons.d);
        } else {
            marker.setIcon(cv.MarkerIcons.e);
        }
        marker.setAnchor(CENTER_ANCHOR);
        marker.setCaptionText(Integer.toString(count));
        marker.setCaptionAligns(com.naver.maps.map.overlay.Align.Center);
        marker.setCaptionColor(Color.WHITE);
        marker.setCaptionHaloColor(Color.TRANSPARENT);
        marker.l(new MarkerClickListener(item));
    }
}
