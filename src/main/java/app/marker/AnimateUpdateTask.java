/*
 * Applies, on the main thread, the lists of added and removed items that ClusterUpdateTask posts,
 * either at once or through one shared AnimatorSet. addedItems holds (MapItem, parent key) pairs
 * and removedItems holds (item key, parent key) pairs; a parent key asks for motion, and null asks
 * for an immediate change. Added children move from the parent holder's coordinate out to their
 * own. Removed children move from theirs to the coordinate of the newMarkers entry under their
 * parent key. The renderer's capacity acts both as the on/off switch and as the duration.
 */
package app.marker;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.naver.maps.geometry.WebMercatorCoord;
import com.naver.maps.map.NaverMap;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

public final class AnimateUpdateTask implements Runnable {

    public final ClusterController controller;

    /**
     * (item, parentKey)
     */
    public final ArrayList addedItems;

    /**
     * (itemKey, parentKey)
     */
    public final ArrayList removedItems;

    /**
     * Maps a parent key to the MapItem that a removed child moves onto; it is also handed to
     * AnimationEndListener.
     */
    public final HashMap newMarkers;

    public AnimateUpdateTask(final ClusterController controller,
            final ArrayList items, final ArrayList removeArr,
            final HashMap markers) {
        this.controller = controller;
        this.addedItems = items;
        this.removedItems = removeArr;
        this.newMarkers = markers;
    }

    @Override
    public void run() {
        final MarkerManager c = controller.renderer;
        final int capacity = c.capacity;
        final y.q_2 holders = c.holders;
        final NaverMap map = c.map;
        // Without a map the lists are dropped and nothing changes.
        if (map == null) {
            return;
        }
        c.cancelAnimation(false);
        // A capacity of zero or less gives no set, so every pair takes the immediate path; a
        // capacity of 300 gives a 300 ms set.
        final AnimatorSet animatorSet = capacity > 0 ? new AnimatorSet() : null;
        holders.i();
        for (final Object rawItem : addedItems) {
            final Pair item = (Pair) rawItem;
            // getHolder runs for every added item, whether or not it is animated.
            final MarkerHolder holder = c.getHolder((MapItem) item.first);
            if (item.second != null && animatorSet != null) {
                final MarkerHolder parentHolder = (MarkerHolder) holders.d(
                        (Long) item.second);
                // The parent key is expected to resolve to a holder here; otherwise this fails
                // with AssertionError.
                if (parentHolder == null) {
                    throw new AssertionError();
                }
                final MapItem parentItem = parentHolder.item;
                // holder.coord wins over the item's coordinate when set, so a parent moved via
                // setCoord hands on that coordinate rather than its item's.
                WebMercatorCoord startCoord = parentHolder.coord;
                if (startCoord == null) {
                    startCoord = parentItem.coord;
                }
                final ValueAnimator valueAnimator = ValueAnimator.ofObject(
                        MarkerManager.COORD_EVALUATOR, startCoord, holder.item.coord);
                valueAnimator.addUpdateListener(new CoordUpdateListener(holder));
                valueAnimator.addListener(new ClearOnEndListener(holder));
                animatorSet.play(valueAnimator);
                WebMercatorCoord coord;
                if (parentHolder.coord != null) {
                    coord = parentHolder.coord;
                } else {
                    coord = parentItem.coord;
                }
                // The child is placed at its start point before the set starts.
                holder.setCoord(coord);
            }
        }
        for (final Object rawItem : removedItems) {
            final Pair item = (Pair) rawItem;
            // Without a parent key or a set, the else branch removes the holder at once.
            if (item.second != null && animatorSet != null) {
                final MarkerHolder holder = (MarkerHolder) holders.d(
                        (Long) item.first);
                if (holder == null) {
                    throw new AssertionError();
                }
                final MapItem holderItem = holder.item;
                final MapItem endItem = (MapItem) newMarkers.get(item.second);
                // Every parent key used here must have an entry in newMarkers; ClusterUpdateTask
                // adds one for each reparented parent.
                if (endItem == null) {
                    throw new AssertionError();
                }
                WebMercatorCoord startCoord = holder.coord;
                if (startCoord == null) {
                    startCoord = holderItem.coord;
                }
                final ValueAnimator valueAnimator = ValueAnimator.ofObject(
                        MarkerManager.COORD_EVALUATOR, startCoord, endItem.coord);
                valueAnimator.addUpdateListener(
                        new CoordAnimationListener(holder));
                valueAnimator.addListener(
                        new ReleaseOnEndListener(c, holder));
                animatorSet.play(valueAnimator);
                final WebMercatorCoord coord;
                if (holder.coord != null) {
                    coord = holder.coord;
                } else {
                    coord = holderItem.coord;
                }
                holder.setCoord(coord);
            } else {
                // Keys with no holder are skipped, so a repeated removal is harmless.
                final long key = (Long) item.first;
                final MarkerHolder holder = (MarkerHolder) holders.d(key);
                if (holder == null) {
                    continue;
                }
                holder.setMap(null);
                holders.h(key);
            }
        }
        // An empty set is never started, which leaves c.animator untouched when every pair was
        // immediate.
        if (animatorSet != null && !animatorSet.getChildAnimations().isEmpty()) {
            animatorSet.setDuration(capacity);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.addListener(
                    new AnimationEndListener(c, newMarkers));
            animatorSet.start();
            c.animator = animatorSet;
        }
    }
}
