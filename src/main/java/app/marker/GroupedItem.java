/*
 * A MapItem that also carries the ClusterItem it belongs to. MarkerHolder.setMap recognizes this
 * type and hands it, with its marker, to MarkerRenderer.bind. Equality and hashing extend
 * MapItem's with the group, so items that differ only in group are unequal, and
 * MarkerManager.getHolder then replaces the holder.
 */
package app.marker;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.WebMercatorCoord;

public final class GroupedItem extends MapItem {
    @NonNull
    public final ClusterItem group;

    public GroupedItem(long id, Object data, @NonNull WebMercatorCoord coord, @NonNull LatLng latLng, int zoomMin, int zoomMax, @NonNull ClusterItem group) {
        super(id, data, coord, latLng, zoomMin, zoomMax);
        this.group = group;
    }

    @NonNull
    @Override
    public final LatLng getLatLng() {
        return this.latLng;
    }

    @Override
    public final Object getData() {
        return this.data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            // The getClass check above guarantees the cast below cannot fail, and super.equals has
            // already compared every inherited field.
            if (super.equals(o)) {
                GroupedItem that = (GroupedItem) o;
                return this.group.equals(that.group);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // The group is mixed in after MapItem's hash, keeping hashCode consistent with equals.
        result = 31 * result + this.group.hashCode();
        return result;
    }
}
