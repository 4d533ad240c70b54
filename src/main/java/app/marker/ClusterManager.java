/*
 * Public entry point that filters items and map changes and queues them as ClusterTask and
 * SetMapTask on the controller's single-thread executor, which runs them in submission order.
 * visibleItems remembers every non-null item handed to addItems, so each is queued at most once;
 * the Builder only carries configuration fields.
 */
package app.marker;

import androidx.annotation.NonNull;

import com.naver.maps.map.NaverMap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Groups {@link ClusterItem}s into a cluster.
 */
public final class ClusterManager<T extends ClusterItem> {

    @NonNull
    public final ClusterController<T> controller;

    public NaverMap naverMap;

    @NonNull
    public final HashSet visibleItems = new HashSet<>();

    public static final class Builder<T extends ClusterItem> {

        @NonNull
        public ResolutionProvider itemFactory;

        @NonNull
        public Resolver iconFactory;

        @NonNull
        public MarkerFactory markerPool;

        @NonNull
        public ClusterMarkerUpdater clusterUpdater;

        @NonNull
        public MarkerRenderer itemUpdater;

        public int minZoom;
        public int maxZoom;
        public int gridZoom;
        public int gridMaxZoom;
        public double distanceFactor;
        public int animationDuration;
    }

    /**
     * All arguments pass straight to ClusterController, which clamps the zooms to 0..21 and widens
     * the grid range to cover minZoom..maxZoom.
     */
    public ClusterManager(
            ResolutionProvider itemFactory,
            DistanceCalculator distance,
            ClusterFactory clusterFactory,
            Resolver iconFactory,
            MarkerFactory markerPool,
            ClusterMarkerUpdater clusterUpdater,
            MarkerRenderer itemUpdater,
            int minZoom,
            int maxZoom,
            int gridZoom,
            int gridMaxZoom,
            double distanceFactor,
            int animationDuration) {
        final ClusterController<T> controller = new ClusterController<>(
                itemFactory,
                distance,
                clusterFactory,
                iconFactory,
                markerPool,
                clusterUpdater,
                itemUpdater,
                minZoom,
                maxZoom,
                gridZoom,
                gridMaxZoom,
                distanceFactor,
                animationDuration);
        this.controller = controller;
    }

    /**
     * Adds items to the manager.
     *
     * @param items to add
     */
    public void addItems(@NonNull LinkedHashMap items) {
        // The copy keeps the caller's insertion order, and filtering it leaves the caller's map
        // untouched.
        final LinkedHashMap m = new LinkedHashMap(items);
        final Iterator it = m.entrySet().iterator();
        while (it.hasNext()) {
            final Map.Entry entry = (Map.Entry) it.next();
            final ClusterItem key = (ClusterItem) entry.getKey();
            // Null keys and items seen before are dropped; passing {A, B} and then {B, C} queues A
            // and B, then only C.
            if (key == null || visibleItems.contains(key)) {
                it.remove();
            }
        }
        visibleItems.addAll(m.keySet());

        // The filtered copy is handed to the executor. ClusterTask skips items it already holds.
        controller.executor.execute(new ClusterTask(controller, m));
    }

    /**
     * Sets the {@link NaverMap} of this cluster manager.
     *
     * @param naverMap The {@link NaverMap}. {@code null} to clear from {@link NaverMap}.
     */
    public void setMap(NaverMap naverMap) {
        // Passing the same reference again, including null twice, queues nothing.
        if (this.naverMap == naverMap) {
            return;
        }

        // The field changes on the calling thread before the task runs, so the next call compares
        // against the new map.
        this.naverMap = naverMap;

        controller.executor.execute(new SetMapTask(controller, naverMap));
    }
}
