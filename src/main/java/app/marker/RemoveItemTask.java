/*
 * Removes one ClusterItem from the cluster tree and flushes the resulting updates. The item loses
 * its cached levels and leaves its parent. A non-root parent left with one child is dissolved,
 * with that child taking the parent's zoom range and place under the grandparent. The surviving
 * non-root group is then refreshed.
 */
package app.marker;

import java.util.ArrayList;
import java.util.HashMap;

public final class RemoveItemTask implements Runnable {

    public final ClusterController controller;

    public final ClusterItem key;

    public RemoveItemTask(final ClusterController controller, final ClusterItem key) {
        this.controller = controller;
        this.key = key;
    }

    @Override
    public void run() {
        final ClusterState c = controller.clusterer;
        final HashMap updateMap = c.createUpdateMap();

        final HashMap clusterItems = c.items;
        final TileItem item = (TileItem) clusterItems.get(key);
        // An item that is not held changes nothing but still reaches flushUpdates.
        if (item != null) {
            c.removeFromLevels(item, item.zoomMin, item.zoomMax, updateMap);
            clusterItems.remove(key);
            ClusterGroup parent = item.style;
            parent.removeChild(item);
            final ArrayList children = parent.children;
            if (parent != c.root) {
                if (children.size() == 1) {
                    final ClusterGroup nearestGroup = (ClusterGroup) parent.style;
                    TileItem child = (TileItem) children.get(0);
                    // The lone child inherits the parent's range; a parent spanning 5..9 gives the
                    // child zoomMin 5 and levels 5..9.
                    child.zoomMin = parent.zoomMin;
                    c.removeFromLevels(parent, parent.zoomMin, parent.zoomMax, updateMap);
                    c.addToLevels(child, parent.zoomMin, parent.zoomMax, updateMap);
                    nearestGroup.removeChild(parent);
                    nearestGroup.addChild(child);
                    parent = nearestGroup;
                }
                c.refreshGroup(parent, updateMap);
            }
        }

        c.flushUpdates(updateMap);
    }
}
