/*
 * Switches the clustering to a new map or to none. It runs on the executor, so earlier clustering
 * work finishes first, and then it posts the marker-side switch to the main thread.
 */
package app.marker;

import com.naver.maps.map.NaverMap;

/**
 * Queued on the executor after earlier clustering work: hands the map to the marker side on the
 * main thread, where the old markers are taken off and the map's shown tiles start to be followed.
 * A null map also forgets the shown tiles.
 */
public final class SetMapTask implements Runnable {

    public final ClusterController controller;

    public final NaverMap map;

    public SetMapTask(final ClusterController controller, final NaverMap map) {
        this.controller = controller;
        this.map = map;
    }

    @Override
    public void run() {
        // With no map, a ClearTask is queued behind this one on the executor; the main-thread
        // switch below is posted either way.
        if (map == null) {
            controller.executor.execute(new ClearTask(controller));
        }
        controller.handler.post(new Runnable() {
            @Override
            public void run() {
                final MarkerManager renderer = controller.renderer;
                // The renderer is cleared before map is reassigned, while it still refers to the
                // previous map.
                renderer.clear();
                renderer.map = map;
                // The scheduler is given the same map as the renderer.
                renderer.scheduler.setTarget(map);
            }
        });
    }
}
