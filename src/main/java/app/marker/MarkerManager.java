/*
 * Keeps one MarkerHolder per item id, creating markers on the current map and releasing them when
 * items change or the manager is cleared. getHolder reuses a holder only when its stored item
 * equals the new one; otherwise it releases the old marker first. An AnimatorSet may be running,
 * and cancelAnimation finishes or aborts it before clear detaches holders. The constructor also
 * configures an UpdateScheduler with tile size and zoom limit and links it back to this manager
 * through an OwnerRef.
 */
package app.marker;

import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;

import androidx.annotation.NonNull;

import collection.LongMap;

import com.naver.maps.geometry.WebMercatorCoord;
import com.naver.maps.map.NaverMap;

import scheduling.UpdateScheduler;

public final class MarkerManager {
    @NonNull
    public final MarkerRenderer markerRenderer;
    @NonNull
    public final ClusterMarkerUpdater pathRenderer;
    @NonNull
    public final MarkerFactory markerFactory;
    @NonNull
    public final UpdateScheduler scheduler;
    @NonNull
    public final LongMap<MarkerHolder> holders;
    @NonNull
    public final ClusterController<?> host;
    public final int capacity;
    /**
     * The running marker animation, or null when none is running; cancelAnimation resets it.
     */
    public AnimatorSet animator;
    /**
     * Holders created while this is null get no marker until setMap is called with a map.
     */
    public NaverMap map;
    // Linear interpolation between two mercator coordinates
    @NonNull
    public static final TypeEvaluator COORD_EVALUATOR = new TypeEvaluator() {
        @Override
        public final Object evaluate(float fraction, Object startValue, Object endValue) {
            WebMercatorCoord start = (WebMercatorCoord) startValue;
            WebMercatorCoord end = (WebMercatorCoord) endValue;
            double t = fraction;
            // Each component is computed as start + (end - start) * fraction. For example,
            // fraction 0.25 from 0 to 100 gives 25, and fraction 1 gives exactly the end value.
            return new WebMercatorCoord((end.Z - start.Z) * t + start.Z, (end.a0 - start.a0) * t + start.a0);
        }
    };

    public MarkerManager(@NonNull ClusterController<?> host, @NonNull MarkerFactory markerFactory, @NonNull ClusterMarkerUpdater pathRenderer, @NonNull MarkerRenderer markerRenderer, int tileSize, int maxZoom, int capacity) {
        this.host = host;
        this.markerFactory = markerFactory;
        this.pathRenderer = pathRenderer;
        this.markerRenderer = markerRenderer;
        this.capacity = capacity;
        this.holders = new LongMap<>();
        this.scheduler = new UpdateScheduler();
        // Each setting is written only when it differs, and refresh runs only if the scheduler
        // already has a target.
        if (this.scheduler.tileSize != tileSize) {
            this.scheduler.tileSize = tileSize;
            if (this.scheduler.target != null) {
                this.scheduler.refresh();
            }
        }

        // The limit is stored as maxZoom + 1; for example, maxZoom 21 is stored as 22.
        if (this.scheduler.zoomLimit != maxZoom + 1) {
            this.scheduler.zoomLimit = maxZoom + 1;
            if (this.scheduler.target != null) {
                this.scheduler.refresh();
            }
        }

        this.scheduler.owner = new OwnerRef(this);
    }

    @NonNull
    public final MarkerHolder getHolder(@NonNull MapItem item) {
        long id = item.id;
        MarkerHolder existing = this.holders.get(id);
        if (existing != null) {
            // An equal item keeps the existing holder and its marker. A changed item with the same
            // id is treated as new.
            if (item.equals(existing.item)) {
                return existing;
            } else {
                // The stale holder is unregistered and its marker released before the replacement
                // is created, so the id never maps to two live holders.
                this.holders.remove(id);
                existing.setMap((NaverMap) null);
                return this.createAndRegister(id, item);
            }
        } else {
            return this.createAndRegister(id, item);
        }
    }

    @NonNull
    private MarkerHolder createAndRegister(long id, @NonNull MapItem item) {
        MarkerHolder holder = new MarkerHolder(this, item);
        this.holders.put(id, holder);
        // With a map set, a marker is created immediately; with map null, the holder stays without
        // a marker.
        holder.setMap(this.map);
        return holder;
    }

    /**
     * Passing true jumps the animation to its end values through end(); passing false aborts it
     * through cancel(). Either way the reference is dropped, so a second call does nothing.
     */
    public final void cancelAnimation(boolean animateEnd) {
        if (this.animator != null) {
            if (animateEnd) {
                this.animator.end();
            } else {
                this.animator.cancel();
            }

            this.animator = null;
        }
    }

    public final void clear() {
        // Does nothing while no map is set. The animation is cancelled first, then every holder's
        // marker is released through setMap(null) before the table is emptied.
        if (this.map != null) {
            this.cancelAnimation(false);

            for (int i = 0; i < this.holders.size(); i++) {
                MarkerHolder holder = this.holders.valueAt(i);
                holder.setMap((NaverMap) null);
            }

            this.holders.clear();
        }
    }

}
