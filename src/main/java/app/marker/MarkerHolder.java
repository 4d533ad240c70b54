/*
 * Pairs one MapItem with at most one map Marker and an optional animated position. setCoord
 * overrides where the marker sits and falls back to the item's own LatLng when the override is
 * null. setMap creates, replaces or releases the marker as the target map changes, and lets
 * MarkerManager's factory and renderers configure it.
 */
package app.marker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.WebMercatorCoord;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;

public final class MarkerHolder {
    @NonNull
    public final MarkerManager owner;
    @NonNull
    public final MapItem item;
    /**
     * An animated position override; while it is null, the marker uses item.getLatLng().
     */
    @Nullable
    public WebMercatorCoord coord;
    @Nullable
    public LatLng latLng;
    @Nullable
    public Marker marker;

    public MarkerHolder(@NonNull MarkerManager owner, @NonNull MapItem item) {
        this.owner = owner;
        this.item = item;
    }

    public final void setCoord(@Nullable WebMercatorCoord coord) {
        this.coord = coord;
        this.latLng = coord == null ? null : coord.c();
        if (this.marker != null) {
            this.marker.setPosition(this.latLng == null ? this.item.getLatLng() : this.latLng);
        }
    }

    public final void setMap(NaverMap map) {
        MarkerFactory markerFactory = this.owner.markerFactory;
        // When marker.a differs from the target map, the old marker goes to the factory's bind, is
        // passed to k with null and is dropped. Calling setMap(null) therefore releases the marker
        // without creating another.
        if (this.marker != null && this.marker.a != map) {
            markerFactory.bind(this.item, this.marker);
            this.marker.k((NaverMap) null);
            this.marker = null;
        }

        if (this.marker == null && map != null) {
            this.marker = markerFactory.create(this.item);
        }

        // Markers for a GroupedItem are styled by markerRenderer and markers for ClusterData by
        // pathRenderer; any other item kind gets neither call.
        if (this.marker != null) {
            if (this.item instanceof GroupedItem) {
                this.owner.markerRenderer.bind((GroupedItem) this.item, this.marker);
            } else if (this.item instanceof ClusterData) {
                this.owner.pathRenderer.update((ClusterData) this.item, this.marker);
            }

            this.marker.setPosition(this.latLng == null ? this.item.getLatLng() : this.latLng);
            this.marker.k(map);
        }
    }
}
