/*
 * Calls clear() on the controller's renderer; ResetTask posts it through the main-looper handler.
 */
package app.marker;

public final class ViewRefreshTask implements Runnable {

    public final ClusterController controller;

    public ViewRefreshTask(final ClusterController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.renderer.clear();
    }
}
