/*
 * Final fields describing one marker: an id, a payload, projected and geographic positions, and a
 * zoom range. MarkerManager keys holders by id and reuses a holder only when equals holds, so a
 * change in any field leads to a new marker.
 */
package app.marker;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.WebMercatorCoord;

public abstract class MapItem {
    /**
     * Key for MarkerManager.holders; at most one holder is stored per id.
     */
    public final long id;
    public final Object data;
    @NonNull
    public final WebMercatorCoord coord;
    @NonNull
    public final LatLng latLng;
    public final int zoomMin;
    public final int zoomMax;

    public MapItem(long id, Object data, @NonNull WebMercatorCoord coord, @NonNull LatLng latLng, int zoomMin, int zoomMax) {
        this.id = id;
        this.data = data;
        this.coord = coord;
        this.latLng = latLng;
        this.zoomMin = zoomMin;
        this.zoomMax = zoomMax;
    }

    @NonNull
    public LatLng getLatLng() {
        return this.latLng;
    }

    public Object getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            MapItem markerItem = (MapItem) o;
            if (this.id != markerItem.id) {
                return false;
            } else if (this.zoomMin != markerItem.zoomMin) {
                return false;
            } else if (this.zoomMax != markerItem.zoomMax) {
                return false;
            } else {
                // The payload comparison treats two null payloads as equal and a null payload
                // against a non-null one as unequal.
                Object ownData = this.data;
                if (ownData != null) {
                    if (!ownData.equals(markerItem.data)) {
                        return false;
                    }
                } else if (markerItem.data != null) {
                    return false;
                }

                if (!this.coord.equals(markerItem.coord)) {
                    return false;
                } else {
                    return this.latLng.equals(markerItem.latLng);
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves; for example, id
        // 2^32 + 1 gives 1 XOR 1 in the low word, so the result is 0.
        int result = (int) (this.id ^ this.id >>> 32);
        Object ownData = this.data;
        // The same fields as equals are hashed, with null data counting as 0, so equal items
        // always produce equal hashes.
        result = 31 * result + (ownData != null ? ownData.hashCode() : 0);
        result = 31 * result + this.coord.hashCode();
        result = 31 * result + this.latLng.hashCode();
        result = 31 * result + this.zoomMin;
        result = 31 * result + this.zoomMax;
        return result;
    }
}
