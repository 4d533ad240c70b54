/*
 * Inserts a batch of ClusterItems into the zoom-level cluster tree kept by ClusterState. When the
 * clusterer holds no items yet, it registers every item for levels maxLevel + 1 to maxZoom + 1. It
 * then builds groups bottom-up from maxLevel to minLevel by sweeping each cached entry's
 * neighbourhood, attaches what is left at minZoom to the root, and refreshes the cells listed in
 * keys. Otherwise each new item is placed on its own: a downward search finds its nearest
 * neighbour within the resolution threshold, and the item joins that group, forms a new subgroup
 * with it, or becomes a root child. Both paths end by passing the map from createUpdateMap to
 * flushUpdates.
 */
package app.marker;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.WebMercatorCoord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ClusterTask implements Runnable {

    public final ClusterController controller;

    public final Map items;

    public ClusterTask(final ClusterController controller, final Map items) {
        this.controller = controller;
        this.items = items;
    }

    @Override
    public void run() {
        final ClusterState c = controller.clusterer;
        final ResolutionProvider resolution = c.resolution;
        final DistanceCalculator distance = c.distance;
        final ClusterFactory factory = c.factory;
        final Resolver resolver = c.resolver;
        final double distanceFactor = c.distanceFactor;
        final int maxZoom = c.maxZoom;
        final int maxLevel = c.maxLevel;
        final int minLevel = c.minLevel;
        final int minZoom = c.minZoom;
        final TileCache cache = c.cache;
        final HashMap clusterItems = c.items;
        // The bulk path runs only while the clusterer holds no items; after that, each batch goes
        // through the incremental path below.
        if (clusterItems.isEmpty()) {
            for (final Object rawEntry : items.entrySet()) {
                final Map.Entry entry = (Map.Entry) rawEntry;
                final ClusterItem item = (ClusterItem) entry.getKey();
                if (item != null && !clusterItems.containsKey(item)) {
                    final LatLng position = item.getPosition();
                    final PendingItem tileItem = new PendingItem(
                            c.nextId++, item, position);
                    tileItem.data = entry.getValue();
                    // New items start above maxLevel and reach up to maxZoom + 1; the sweep below
                    // lowers zoomMin for items that stay ungrouped.
                    tileItem.zoomMin = maxLevel + 1;
                    tileItem.zoomMax = maxZoom + 1;
                    clusterItems.put(item, tileItem);
                    c.addToLevels(tileItem, tileItem.zoomMin, tileItem.zoomMax, null);
                }
            }
            // Each level clusters the entries registered one level finer; at minLevel the
            // resulting zoomMin becomes minZoom instead of the level.
            for (int level = maxLevel; level >= minLevel; level--) {
                final int prevLevel = level + 1;
                final y.q_2<List<TileItem>> bucket = cache.bucket(prevLevel);
                final int tempZoom = level == minLevel ? minZoom : level;
                for (int i = 0; i < bucket.i(); i++) {
                    for (final TileItem item : bucket.j(i)) {
                        // Entries that already have a style were absorbed earlier in this pass;
                        // among neighbours they count as infinitely far away.
                        if (item.style != null) {
                            continue;
                        }
                        //
                        // do clustering
                        //
                        final List neighbors = new ArrayList();
                        final WebMercatorCoord coord = item.getCoord();
                        final double[] prevResolutions = TileScales.halfResolutions;
                        // This is the half-width of the search window: twice distanceFactor times
                        // the prevLevel half-resolution, so distanceFactor 1 and a half-resolution
                        // of 10 give 20 on each side.
                        final double delta = 2f * distanceFactor * prevResolutions[prevLevel];
                        final int startX = TileCache.tileColumn(prevLevel, coord.Z - delta);
                        // The start row is taken at y + delta and the end row at y - delta, so
                        // rows must count up as y falls for the loop to visit any cell.
                        final int startY = TileCache.tileRow(prevLevel, coord.a0 + delta);
                        final int endX = TileCache.tileColumn(prevLevel, coord.Z + delta);
                        final int endY = TileCache.tileRow(prevLevel, coord.a0 - delta);
                        final y.q_2 buckets = cache.bucket(prevLevel);
                        double threshold = resolution.resolutionAt(level);
                        for (int tileX = startX; tileX <= endX; tileX++) {
                            for (int tileY = startY; tileY <= endY; tileY++) {
                                // Cell keys pack the column into the high 32 bits and the row into
                                // the low 32; column 3, row 5 gives (3 << 32) | 5.
                                final List cellItems = (List) buckets.d(
                                        ((long) tileX << 32) | tileY);
                                if (cellItems == null) {
                                    continue;
                                }
                                for (final Object rawItem : cellItems) {
                                    final TileItem item1 = (TileItem) rawItem;
                                    final double dist;
                                    if (item1.style != null) {
                                        dist = Double.POSITIVE_INFINITY;
                                    } else {
                                        dist = distance.distance(level, item, item1);
                                    }
                                    if (dist <= threshold) {
                                        neighbors.add(item1);
                                    }
                                }
                            }
                        }
                        // The item meets its own entry at distance zero, so a single entry means
                        // no other ungrouped item is in range.
                        if (neighbors.size() <= 1) {
                            item.zoomMin = tempZoom;
                            cache.insert(tempZoom, level, item);
                        } else {
                            // Close items form a group spanning tempZoom..level; at level 9 above
                            // minLevel that is 9..9, and at minLevel it reaches down to minZoom.
                            final long groupId = c.nextId++;
                            final ClusterGroup group = new ClusterGroup(groupId, factory);
                            group.zoomMin = tempZoom;
                            group.zoomMax = level;
                            for (final Object neighbor : neighbors) {
                                group.addChild((TileItem) neighbor);
                            }
                            // data is resolved only after all children are added.
                            group.data = resolver.resolve(group);
                            c.addToLevels(group, group.zoomMin, group.zoomMax, null);
                        }
                    }
                }
            }
            //
            // grid items
            //
            final y.q_2<List<TileItem>> bucket = cache.bucket(minZoom);
            // Entries left at minZoom are attached to the root.
            for (int i = 0; i < bucket.i(); i++) {
                for (final TileItem gridItem : bucket.j(i)) {
                    c.root.addChild(gridItem);
                }
            }
            final HashMap updateMap = c.createUpdateMap();
            // With a null update map the shown cells are not refreshed, yet flushUpdates still
            // receives the null.
            if (updateMap != null) {
                // keys holds the cells that ClusterUpdateTask reported as shown; each is re-read
                // from the cache after the rebuild, and its items go into updateMap by id.
                for (final Long key : (HashSet<Long>) c.keys) {
                    final List cellItems = (List) cache.get(key);
                    c.groupIndex.g(key, new ArrayList(cellItems));
                    for (final Object cellItem : cellItems) {
                        updateMap.put(((TileItem) cellItem).id,
                                ((TileItem) cellItem).toItem());
                    }
                }
            }
            c.flushUpdates(updateMap);
            return;
        }
        final HashMap updateMap = c.createUpdateMap();

        for (final Object rawEntry : items.entrySet()) {
            final Map.Entry entry = (Map.Entry) rawEntry;
            final ClusterItem item = (ClusterItem) entry.getKey();
            final Object data = entry.getValue();
            // Items already held are skipped; ClusterManager drops null keys before queuing, so
            // item is non-null when the batch comes from there.
            if (clusterItems.containsKey(item)) {
                continue;
            }
            final LatLng position = item.getPosition();
            final PendingItem tileItem = new PendingItem(
                    c.nextId++, item, position);
            tileItem.data = data;
            //
            // do clustering
            //
            int level = maxLevel;
            TileItem minDistItem = null;
            // The search runs from the finest level down and stops at the first level with a
            // match; if there is none, level ends at minLevel - 1.
            for (; level >= minLevel; level--) {
                minDistItem = null;
                final double[] resolutions = TileScales.halfResolutions;
                // The window here is distanceFactor times the level's half-resolution, which is
                // half the width the bulk path uses.
                final double delta = resolutions[level] * distanceFactor;
                final WebMercatorCoord coord = tileItem.coord;
                final int startX = TileCache.tileColumn(level, coord.Z - delta);
                final int startY = TileCache.tileRow(level, coord.a0 + delta);
                final int endX = TileCache.tileColumn(level, coord.Z + delta);
                final int endY = TileCache.tileRow(level, coord.a0 - delta);
                final y.q_2 buckets = cache.bucket(level);
                double threshold = resolution.resolutionAt(level);
                for (int tileX = startX; tileX <= endX; tileX++) {
                    for (int tileY = startY; tileY <= endY; tileY++) {
                        final List cellItems = (List) buckets.d(
                                ((long) tileX << 32) | tileY);
                        if (cellItems == null) {
                            continue;
                        }
                        for (final Object rawNeighbor : cellItems) {
                            final TileItem neighbor = (TileItem) rawNeighbor;
                            final double dist = distance.distance(level,
                                    tileItem, neighbor);
                            if (dist <= threshold) {
                                minDistItem = neighbor;
                                // The threshold shrinks to each match, so minDistItem ends as the
                                // nearest entry in the window; on a tie the later entry wins.
                                threshold = dist;
                            }
                        }
                    }
                }
                if (minDistItem != null) {
                    break;
                }
            }
            // With no match at any level, the item sits under the root and is visible from
            // minZoom.
            if (minDistItem == null) {
                c.root.addChild(tileItem);
                tileItem.zoomMin = minZoom;
            } else if (minDistItem instanceof ClusterGroup && minDistItem.zoomMax == level) {
                final ClusterGroup group = (ClusterGroup) minDistItem;
                group.addChild(tileItem);
                c.refreshGroup(group, updateMap);
                tileItem.zoomMin = level + 1;
            } else {
                // Otherwise the match is split from its parent: it keeps level + 1 and above, and
                // a new group holding it and the new item takes its old range. A match with
                // zoomMin 8 found at level 12 now starts at 13, while the new group covers 8..12
                // and replaces it under the parent.
                final ClusterGroup nearestGroup = (ClusterGroup) minDistItem.style;
                nearestGroup.removeChild(minDistItem);
                final int tempZoom = minDistItem.zoomMin;
                minDistItem.zoomMin = level + 1;
                c.removeFromLevels(minDistItem, tempZoom, level, updateMap);
                final long groupId = c.nextId++;
                final ClusterGroup newGroup = new ClusterGroup(groupId, factory);
                newGroup.zoomMin = tempZoom;
                newGroup.zoomMax = level;
                newGroup.addChild(minDistItem);
                newGroup.addChild(tileItem);
                newGroup.data = resolver.resolve(newGroup);
                c.addToLevels(newGroup, newGroup.zoomMin, newGroup.zoomMax, updateMap);
                nearestGroup.addChild(newGroup);
                c.refreshGroup(nearestGroup, updateMap);
                tileItem.zoomMin = level + 1;
            }
            tileItem.zoomMax = maxZoom + 1;
            // The item is cached only after the search, so it can never be its own nearest match.
            c.addToLevels(tileItem, tileItem.zoomMin, tileItem.zoomMax, updateMap);
            clusterItems.put(item, tileItem);
        }

        c.flushUpdates(updateMap);
    }
}
