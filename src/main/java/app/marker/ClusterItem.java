package app.marker;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;

/**
 * An item that can be grouped into a cluster.
 */
public interface ClusterItem {
    /**
     * The position of this item.
     */
    @NonNull
    LatLng getPosition();
}
