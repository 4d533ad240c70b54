/*
 * Empties the clusterer's set of shown cell keys after calling a() on its groupIndex.
 */
package app.marker;

public final class ClearTask implements Runnable {

    public final ClusterController controller;

    public ClearTask(final ClusterController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        final ClusterState c = controller.clusterer;
        c.groupIndex.a();
        c.keys.clear();
    }
}
