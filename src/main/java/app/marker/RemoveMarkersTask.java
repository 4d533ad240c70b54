/*
 * Applies a mixed collection to the renderer without animation. MapItem entries go through
 * getHolder, and Long entries name holders that get setMap(null) before their key is passed to
 * holders.h. It does nothing without a map or a collection, and calls cancelAnimation(true) before
 * any change.
 */
package app.marker;

import com.naver.maps.map.NaverMap;

import java.util.Collection;

public final class RemoveMarkersTask implements Runnable {

    public final ClusterController controller;

    public final Collection items;

    public RemoveMarkersTask(final ClusterController controller,
            final Collection items) {
        this.controller = controller;
        this.items = items;
    }

    @Override
    public void run() {
        final MarkerManager c = controller.renderer;
        final NaverMap map = c.map;
        final y.q_2 holders = c.holders;
        if (map == null || items == null) {
            return;
        }
        c.cancelAnimation(true);
        holders.i();
        for (final Object item : items) {
            // Entries of other types, and keys without a holder, are ignored.
            if (item instanceof MapItem) {
                c.getHolder((MapItem) item);
            } else if (item instanceof Long) {
                final long key = (Long) item;
                final MarkerHolder holder = (MarkerHolder) holders.d(key);
                if (holder == null) {
                    continue;
                }
                holder.setMap(null);
                holders.h(key);
            }
        }
    }
}
