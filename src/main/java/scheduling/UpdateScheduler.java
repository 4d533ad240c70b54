/*
 * setTarget moves the camera listener to the new map and recomputes at once, and each settled
 * camera calls f, which recomputes too. refresh lists the tile ids covering the visible bounds,
 * diffs them against shown, stores the new set and posts both differences to the owner's executor.
 * It does nothing without both a target and an owner.
 */
package scheduling;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.geometry.WebMercatorCoord;
import com.naver.maps.map.NaverMap;

import java.util.ArrayList;
import java.util.HashSet;

import app.marker.ClusterController;
import app.marker.ClusterState;
import app.marker.ClusterUpdateTask;
import app.marker.MarkerManager;
import app.marker.OwnerRef;

/**
 * Follows the tiles the target map shows: each time its camera settles, the tiles covering the
 * visible area at the camera's zoom (kept within tileSize, the lowest zoom, and zoomLimit, the
 * highest) are compared with those of the last time, and the tiles that came and went are handed
 * to the owner's clustering (a ClusterUpdateTask on its executor).
 */
public final class UpdateScheduler implements NaverMap.f_2 {
    /**
     * The zoom range for tile ids: tileSize is the floor and zoomLimit the ceiling; if zoomLimit
     * is below tileSize, tileSize wins.
     */
    public int tileSize;
    public int zoomLimit;
    @Nullable
    public NaverMap target;
    @Nullable
    public OwnerRef owner;
    @NonNull
    private HashSet<Long> shown = new HashSet<>();

    public void setTarget(@Nullable NaverMap map) {
        if (target == map) {
            return;
        }
        if (target != null) {
            target.removeOnCameraChangeListener(this);
        }
        target = map;
        if (map != null) {
            map.c(this);
            refresh();
        } else {
            // With no map, the next map attached starts from an empty set, so all of its tiles
            // count as added.
            shown = new HashSet<>();
        }
    }

    /** the camera has settled */
    @Override
    public void f() {
        refresh();
    }

    public void refresh() {
        final NaverMap map = target;
        if (map == null || owner == null) {
            return;
        }
        // For example, with tileSize 3 and zoomLimit 16, camera zoom 17.6 floors to 17 and is held
        // at 16; zoom 2.4 floors to 2 and becomes 3.
        final int zoom = Math.max(tileSize, Math.min(zoomLimit, (int) Math.floor(map.getCameraPosition().zoom)));
        final LatLngBounds bounds = map.h();
        final WebMercatorCoord sw = mercator(bounds.southWest);
        final WebMercatorCoord ne = mercator(bounds.northEast);
        final WebMercatorCoord northWest = new WebMercatorCoord(sw.Z, ne.a0);
        final WebMercatorCoord southEast = new WebMercatorCoord(ne.Z, sw.a0);
        final long first = ClusterState.tileId(zoom, northWest);
        final long last = ClusterState.tileId(zoom, southEast);
        final int startX = (int) (first >>> 28 & 268435455L);
        final int startY = (int) (first & 268435455L);
        final int endX = (int) (last >>> 28 & 268435455L);
        final int endY = (int) (last & 268435455L);
        final HashSet<Long> now = new HashSet<>();
        // Every tile in the inclusive range is listed, so 3 columns by 2 rows give 6 ids; if
        // first's x or y exceeds last's, that range yields none.
        for (int x = startX; x <= endX; x++) {
            for (int y = startY; y <= endY; y++) {
                // The zoom sits in the bits from 56 up, above x and y.
                now.add((long) zoom << 56 | (long) x << 28 | y);
            }
        }
        final ArrayList<Long> added = new ArrayList<>();
        for (final Long id : now) {
            if (!shown.contains(id)) {
                added.add(id);
            }
        }
        final ArrayList<Long> removed = new ArrayList<>();
        for (final Long id : shown) {
            if (!now.contains(id)) {
                removed.add(id);
            }
        }
        // shown is replaced before the task is posted, so the next refresh diffs against this view
        // whether or not the task has run.
        shown = now;
        final ClusterController controller = ((MarkerManager) owner.owner).host;
        controller.executor.execute(new ClusterUpdateTask(controller, zoom, added, removed));
    }

    /** spherical Web Mercator, as the clustering's items are placed */
    @NonNull
    private static WebMercatorCoord mercator(@NonNull LatLng latLng) {
        return new WebMercatorCoord(
                Math.toRadians(latLng.longitude * 6.378137E06),
                Math.log(Math.tan(Math.toRadians(latLng.latitude + 90.0) / 2.0)) * 6.378137E06);
    }
}
