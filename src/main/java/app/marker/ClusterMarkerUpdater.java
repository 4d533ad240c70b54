/*
 * Lets the caller decide how a cluster marker looks each time it is attached to the map.
 */
package app.marker;

import androidx.annotation.NonNull;

import com.naver.maps.map.overlay.Marker;

/**
 * Called from MarkerHolder.setMap each time a cluster's marker is attached: sets how the marker
 * shows the cluster (icon, caption, click).
 */
public interface ClusterMarkerUpdater {
    void update(@NonNull ClusterData item, @NonNull Marker marker);
}
