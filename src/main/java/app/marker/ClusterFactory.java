/*
 * Computes a cluster group's position as the plain mean of its children's positions.
 */
package app.marker;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.WebMercatorCoord;

import java.util.List;

/**
 * Places a cluster group: at the mean of its children's positions.
 */
public class ClusterFactory {

    @NonNull
    public WebMercatorCoord position(@NonNull ClusterGroup group) {
        final List<TileItem> children = group.children;
        double x = 0;
        double y = 0;
        for (final TileItem child : children) {
            // A child with no stored position is asked for one; a subgroup places and keeps its
            // own position first.
            final WebMercatorCoord coord = child.coord != null ? child.coord : child.getCoord();
            x += coord.Z;
            y += coord.a0;
        }
        // The Z and a0 sums are each divided by the child count. An empty group divides by 1 and
        // lands at (0, 0), and two children at (2, 4) and (4, 8) give (3, 6).
        final int n = Math.max(children.size(), 1);
        return new WebMercatorCoord(x / n, y / n);
    }
}
