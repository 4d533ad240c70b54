/*
 * Keeps the clustering's bookkeeping and turns each change into marker updates. addToLevels,
 * removeFromLevels and refreshGroup write to the cache and to groupIndex. When they are handed an
 * update map, they also record what the shown tiles must change, and createUpdateMap and
 * flushUpdates bracket a batch of such calls. The update map is keyed by item id, so the last
 * change recorded for an item in a batch wins. Everything here runs on the controller's executor,
 * and only the final task goes to the main thread.
 */
package app.marker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.WebMercatorCoord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The clustering's state, kept on the controller's executor: every item and group filed by zoom
 * and tile in the cache, the tiles the map shows now (keys) and what each of them shows
 * (groupIndex). Items and groups are filed at every zoom of their range; a change to what a shown
 * tile holds is recorded in an update map (item id to its new MapItem, or to the id when its
 * marker goes) and handed to the main thread by flushUpdates.
 *
 * minLevel..maxLevel are the zooms where items are grouped; minZoom..maxZoom (+1 for single
 * items) the zooms the cache and the map's tiles cover.
 */
public final class ClusterState<T extends ClusterItem> {
    @NonNull
    public final ClusterController<T> controller;
    @NonNull
    public final ResolutionProvider resolution;
    @NonNull
    public final DistanceCalculator distance;
    @NonNull
    public final ClusterFactory factory;
    @NonNull
    public final Resolver resolver;
    public final int minLevel;
    public final int maxLevel;
    public final int minZoom;
    public final int maxZoom;
    public final double distanceFactor;
    public final boolean animated;
    @NonNull
    public final TileCache cache;
    /** ClusterItem to its PendingItem */
    @NonNull
    public final HashMap items = new HashMap();
    /** the tile ids (zoom << 56 | column << 28 | row) the map shows now */
    @NonNull
    public final HashSet keys = new HashSet();
    /** shown tile id to the items its markers show */
    @NonNull
    public final y.q_2 groupIndex = new y.q_2();
    /**
     * The root takes 0 in the constructor, which leaves 1 as the next id.
     */
    public long nextId;
    @NonNull
    public ClusterGroup root;
    /** the zoom of the last view update, -1 before the first */
    public int lastZoom = -1;

    public ClusterState(@NonNull ClusterController<T> controller, @NonNull ResolutionProvider resolution,
            @NonNull DistanceCalculator distance, @NonNull ClusterFactory factory, @NonNull Resolver resolver,
            int minLevel, int maxLevel, int minZoom, int maxZoom, double distanceFactor, boolean animated) {
        this.controller = controller;
        this.resolution = resolution;
        this.distance = distance;
        this.factory = factory;
        this.resolver = resolver;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.distanceFactor = distanceFactor;
        this.animated = animated;
        // Single items reach maxZoom + 1.
        this.cache = new TileCache(minZoom, maxZoom + 1);
        this.root = new ClusterGroup(nextId++, factory);
        // The zoom range -1..-1 keeps the root off every level, and refreshGroup stops at it, so
        // the root's data is never resolved there.
        this.root.zoomMin = -1;
        this.root.zoomMax = -1;
    }

    /** The id of the tile holding coord at zoom, in the form TileCache.get reads. */
    public static long tileId(int zoom, @NonNull WebMercatorCoord coord) {
        // Zoom fills the top bits from 56, column starts at bit 28 and row at bit 0; zoom 10,
        // column 3, row 5 gives 10·2^56 + 3·2^28 + 5.
        return (long) zoom << 56 | (long) TileCache.tileColumn(zoom, coord.Z) << 28 | TileCache.tileRow(zoom, coord.a0);
    }

    /** Files the item at zoomMin..zoomMax; where one of those tiles is shown, its marker is added. */
    public void addToLevels(@NonNull TileItem item, int zoomMin, int zoomMax, @Nullable HashMap updateMap) {
        // The cache is always written, even when no map shows any tile.
        cache.insert(zoomMin, zoomMax, item);
        if (updateMap == null) {
            return;
        }
        for (int zoom = zoomMin; zoom <= zoomMax; zoom++) {
            // item.coord is read directly here, so the item must already have its position when it
            // is filed with an update map.
            final long id = tileId(zoom, item.coord);
            if (keys.contains(id)) {
                // Each shown tile keeps the list of items its markers show, and a tile that has
                // none yet starts an empty one.
                List shown = (List) groupIndex.d(id);
                if (shown == null) {
                    shown = new ArrayList();
                    groupIndex.g(id, shown);
                }
                shown.add(item);
                // A fresh snapshot is recorded for each shown zoom, but all of them share the
                // item's id, so the batch keeps just one.
                updateMap.put(item.id, item.toItem());
            }
        }
    }

    /** Takes the item out of zoomMin..zoomMax; where one of those tiles is shown, its marker goes. */
    public void removeFromLevels(@NonNull TileItem item, int zoomMin, int zoomMax, @Nullable HashMap updateMap) {
        // Falls back to getCoord, which places a group that has no position yet.
        final WebMercatorCoord coord = item.coord != null ? item.coord : item.getCoord();
        for (int zoom = zoomMin; zoom <= zoomMax; zoom++) {
            // The cache's per-zoom bucket is keyed without the zoom, as column << 32 | row; column
            // 3, row 5 gives 3·2^32 + 5.
            final long key = (long) TileCache.tileColumn(zoom, coord.Z) << 32 | TileCache.tileRow(zoom, coord.a0);
            final List filed = cache.bucket(zoom).get(key);
            if (filed != null) {
                // An item missing from the bucket is passed over, so a second removal changes
                // nothing in the cache.
                filed.remove(item);
            }
            if (updateMap == null) {
                continue;
            }
            final List shown = (List) groupIndex.d(tileId(zoom, coord));
            // A removal is recorded only where a shown tile actually held the item.
            if (shown != null && shown.remove(item)) {
                updateMap.put(item.id, item.id);
            }
        }
    }

    /**
     * The group's merged data is taken again, and so is that of the groups above it, whose counts
     * changed with it; the shown ones get their markers updated.
     */
    public void refreshGroup(@NonNull ClusterGroup group, @Nullable HashMap updateMap) {
        // Climbs through style from the group to its ancestors, stopping at the root or at a group
        // whose style is null.
        for (ClusterGroup g = group; g != null && g != root; g = g.style) {
            // The resolver runs for every ancestor even without an update map, so the merged data
            // stays current while nothing is shown.
            g.data = resolver.resolve(g);
            if (updateMap == null) {
                continue;
            }
            for (int zoom = g.zoomMin; zoom <= g.zoomMax; zoom++) {
                final List shown = (List) groupIndex.d(tileId(zoom, g.getCoord()));
                if (shown != null && shown.contains(g)) {
                    updateMap.put(g.id, g.toItem());
                    // One snapshot per group is enough because updates are keyed by id, so the
                    // search stops at the first shown zoom.
                    break;
                }
            }
        }
    }

    /** A map to record marker changes in, or null while the map shows no tile. */
    @Nullable
    public HashMap createUpdateMap() {
        // With no shown tiles there is nothing to update, and passing null makes the other methods
        // skip the marker work.
        return keys.isEmpty() ? null : new HashMap();
    }

    /** Hands the recorded marker changes to the main thread. */
    public void flushUpdates(@Nullable HashMap updateMap) {
        if (updateMap == null || updateMap.isEmpty()) {
            return;
        }
        // The values are copied into a new list for the task, and new MapItems and bare ids go to
        // RemoveMarkersTask together.
        controller.handler.post(new RemoveMarkersTask(controller, new ArrayList(updateMap.values())));
    }
}
