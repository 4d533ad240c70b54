/*
 * A TileItem for a single clustered point. It projects its LatLng to Web Mercator once, at
 * construction, and toItem turns it into a GroupedItem with the same id, payload, positions, zoom
 * range and group. Its getKind reports 1.
 */
package app.marker;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.WebMercatorCoord;

public final class PendingItem extends TileItem {
    @NonNull
    public final WebMercatorCoord mercator;
    @NonNull
    public final LatLng latLng;
    @NonNull
    public final ClusterItem group;

    /**
     * Worked values: longitude 180 projects to pi times 6378137, about 2.0037508E07, the edge
     * offset that TileCache uses; latitude 0 gives log(tan(pi/4)) = 0.
     */
    public PendingItem(long id, @NonNull ClusterItem group, @NonNull LatLng latLng) {
        super(id);
        this.group = group;
        // Spherical Web Mercator projection
        this.mercator = new WebMercatorCoord(
                Math.toRadians(latLng.longitude * 6.378137E06),
                Math.log(Math.tan(Math.toRadians(latLng.latitude + 90.0) / 2.0)) * 6.378137E06
        );
        this.latLng = latLng;
    }

    @NonNull
    @Override
    public final MapItem toItem() {
        // Payload and zoom range are read at call time, so values set on the TileItem after
        // construction are carried over.
        return new GroupedItem(this.id, this.data, this.mercator, this.latLng, this.zoomMin, this.zoomMax, this.group);
    }

    @NonNull
    @Override
    public final WebMercatorCoord getCoord() {
        return mercator;
    }

    @Override
    public final int getKind() {
        return 1;
    }

    @Override
    public final Object getData() {
        return data;
    }
}
