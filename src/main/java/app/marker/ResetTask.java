/*
 * Rebuilds the clusterer from nothing. It installs a fresh root with zoom range -1..-1, calls a()
 * on every cache bucket and on groupIndex, and empties the items map. It then posts a
 * ViewRefreshTask to the main handler.
 */
package app.marker;

import java.util.ArrayList;

public final class ResetTask implements Runnable {

    public final ClusterController controller;

    public ResetTask(final ClusterController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        final ClusterState clusterer = controller.clusterer;
        // nextId keeps counting, so ids issued after a reset do not repeat earlier ones.
        final ClusterGroup root = new ClusterGroup(clusterer.nextId++,
                clusterer.factory);
        clusterer.root = root;
        root.zoomMin = -1;
        root.zoomMax = -1;
        for (final y.q_2 bucket : (ArrayList<? extends y.q_2>) clusterer.cache.buckets) {
            bucket.a();
        }
        clusterer.items.clear();
        clusterer.groupIndex.a();
        final ClusterController controller = clusterer.controller;
        controller.handler.post(new ViewRefreshTask(controller));
    }
}
