/*
 * Turns a change in visible cell keys at a zoom level into the lists AnimateUpdateTask needs, then
 * posts that task to the main-looper handler. It updates the clusterer's keys set and groupIndex,
 * collects the items entering and leaving, and drops items that appear in both. When an animated
 * zoom change lets a child grow out of, or fold into, an ancestor, it pairs each item with that
 * ancestor's key. lastZoom is updated so the next run can tell zooming in from zooming out.
 */
package app.marker;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ClusterUpdateTask implements Runnable {

    public final ClusterController controller;

    public final int zoomLevel;
    public final ArrayList addedKeys;
    public final Collection removedKeys;

    public ClusterUpdateTask(final ClusterController controller, final int zoomLevel,
            final ArrayList addedKeys, final ArrayList removedKeys) {
        this.controller = controller;
        this.zoomLevel = zoomLevel;
        this.addedKeys = addedKeys;
        this.removedKeys = removedKeys;
    }

    @Override
    public void run() {
        final ClusterState clusterer = controller.clusterer;
        final HashSet keys = clusterer.keys;

        final int minZoom = clusterer.minZoom, maxZoom = clusterer.maxZoom + 1;
        // Zoom is clamped to minZoom..maxZoom + 1; with 0..20, a request for 25 becomes 21.
        final int zoom = androidx.core.math.MathUtils.clamp(zoomLevel, minZoom, maxZoom);

        final HashSet<TileItem> addedSet = new HashSet<>();
        final HashSet<TileItem> removedSet = new HashSet<>();
        final HashSet<TileItem> reparentedSet = new HashSet<>();

        final TileCache cache = clusterer.cache;
        for (final Long key : (ArrayList<Long>) addedKeys) {
            keys.add(key);
            final List items = cache.get(key);
            addedSet.addAll(items);
            // A copy of the cell's items goes to groupIndex.g, and removal reads groupIndex.d for
            // the key rather than the cache.
            clusterer.groupIndex.g(key, new ArrayList(items));
        }
        for (final Long key : (Collection<Long>) removedKeys) {
            keys.remove(key);
            final List items = (List) clusterer.groupIndex.d(key);
            // A key with nothing recorded contributes no items.
            if (items != null) {
                removedSet.addAll(items);
            }
            clusterer.groupIndex.h(key);
        }

        // Items in both sets stay on screen and are taken out of both, so they neither vanish nor
        // reappear.
        final Set tempSet = new HashSet(addedSet);
        tempSet.retainAll(removedSet);
        addedSet.removeAll(tempSet);
        removedSet.removeAll(tempSet);

        final ArrayList addArr = new ArrayList();
        final ArrayList removeArr = new ArrayList();

        final int prevZoom = clusterer.lastZoom;
        // There is no parent pairing when animation is off, on the first run (lastZoom below
        // zero), or when the zoom is unchanged.
        if (!clusterer.animated || prevZoom < 0 || zoom == prevZoom) {
            for (final TileItem item : addedSet) {
                addArr.add(new Pair(item.toItem(), null));
            }
            for (final TileItem item : removedSet) {
                removeArr.add(new Pair(item.id, null));
            }
        } else if (zoom > prevZoom) {
            // When zooming in, each added item walks up its style chain to the nearest ancestor
            // being removed and grows out of it.
            for (final TileItem item : addedSet) {
                Long parentKey = null;
                TileItem parent = item.style;
                while (parent != null) {
                    if (removedSet.contains(parent)) {
                        parentKey = parent.id;
                        break;
                    }
                    parent = parent.style;
                }
                addArr.add(new Pair(item.toItem(), parentKey));
            }
            for (final TileItem item : removedSet) {
                removeArr.add(new Pair(item.id, null));
            }
        } else {
            // When zooming out, each removed item folds into its nearest ancestor being added;
            // those ancestors skip addArr and travel in updateMap, where AnimateUpdateTask reads
            // their end coordinates.
            for (final TileItem item : removedSet) {
                Long parentKey = null;
                TileItem parent = item.style;
                while (parent != null) {
                    if (addedSet.contains(parent)) {
                        parentKey = parent.id;
                        reparentedSet.add(parent);
                        break;
                    }
                    parent = parent.style;
                }
                removeArr.add(new Pair(item.id, parentKey));
            }
            for (final TileItem item : addedSet) {
                if (!reparentedSet.contains(item)) {
                    addArr.add(new Pair(item.toItem(), null));
                }
            }
        }

        final HashMap updateMap = new HashMap();
        for (final TileItem item : reparentedSet) {
            updateMap.put(item.id, item.toItem());
        }

        // lastZoom is stored before posting, so the next run compares against this zoom.
        clusterer.lastZoom = zoom;

        final ClusterController owner = clusterer.controller;
        owner.handler.post(new AnimateUpdateTask(owner, addArr, removeArr, updateMap));
    }
}
