package app.marker;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A controller object for groups {@link ClusterItem}s into a cluster.
 * This can be thought of as a facade which includes the two core components, a {@link ClusterState} for clustering, and a {@link MarkerManager} for view operations.
 */
public final class ClusterController<T extends ClusterItem> {

    /**
     * A single background thread for maintain order of tasks.
     */
    @NonNull
    public final ExecutorService executor;

    /**
     * A handler which posts work to be done in main thread.
     */
    @NonNull
    public final Handler handler;

    /**
     * An object which makes groups from a item computing nearby items by distance.
     */
    @NonNull
    public final ClusterState<T> clusterer;

    /**
     * An object which manages markers on a map.
     */
    @NonNull
    public final MarkerManager renderer;

    public ClusterController(
            @NonNull ResolutionProvider resolution,
            @NonNull DistanceCalculator distance,
            @NonNull ClusterFactory factory,
            @NonNull Resolver resolver,
            @NonNull MarkerFactory markerFactory,
            @NonNull ClusterMarkerUpdater clusterUpdater,
            @NonNull MarkerRenderer itemUpdater,
            int minZoom,
            int maxZoom,
            int gridMinZoom,
            int gridMaxZoom,
            double distanceFactor,
            int animationDuration) {
        // Each zoom goes through MathUtils.clamp with 0 and 21. The grid range is then widened so it
        // contains minZoom to maxZoom.
        minZoom = androidx.core.math.MathUtils.clamp(minZoom, 0, 21);
        maxZoom = androidx.core.math.MathUtils.clamp(maxZoom, 0, 21);
        gridMinZoom = Math.min(androidx.core.math.MathUtils.clamp(gridMinZoom, 0, 21), minZoom);
        gridMaxZoom = Math.max(androidx.core.math.MathUtils.clamp(gridMaxZoom, 0, 21), maxZoom);

        executor = Executors.newSingleThreadExecutor();
        // Work posted here runs on the main thread, where markers are changed.
        handler = new Handler(Looper.getMainLooper());

        clusterer = new ClusterState<>(this, resolution, distance, factory, resolver,
                minZoom, maxZoom, gridMinZoom, gridMaxZoom, distanceFactor, animationDuration > 0);
        renderer = new MarkerManager(this, markerFactory, clusterUpdater,
                itemUpdater, gridMinZoom, gridMaxZoom, animationDuration);
    }
}
