/*
 * Carries a cluster to the marker side as a MapItem snapshot that also holds the number of single
 * items in it.
 */
package app.marker;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.WebMercatorCoord;

/**
 * The map item of a cluster: its position, zoom range, merged data and how many items it holds.
 * The count takes part in equality, so a cluster that gains or loses an item gets its marker
 * updated.
 */
public final class ClusterData extends MapItem {
    /**
     * Set once from ClusterGroup.count, so it counts single items through subgroups.
     */
    public final int count;

    public ClusterData(long id, Object data, @NonNull WebMercatorCoord coord, @NonNull LatLng latLng, int zoomMin, int zoomMax, int count) {
        super(id, data, coord, latLng, zoomMin, zoomMax);
        this.count = count;
    }

    /** The cluster's merged data (what the Resolver gave for its group). */
    public Object getItem() {
        return this.data;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && this.count == ((ClusterData) o).count;
    }

    @Override
    public int hashCode() {
        // count is folded in, so two snapshots that are equal also share a hash; the same cluster
        // at counts 3 and 4 differs in both.
        return 31 * super.hashCode() + this.count;
    }
}
