/*
 * Builds the cluster tree. Groups hold children, each child points back to its group through
 * style, count walks the tree, and toItem turns a group into the ClusterData snapshot the marker
 * side shows.
 */
package app.marker;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.WebMercatorCoord;

import java.util.ArrayList;

/**
 * A group of tile items (single items or smaller groups) shown as one cluster marker over its
 * zoom range. A child's style is the group it belongs to. The position is taken from the factory
 * when the group is first placed and kept from then on, so it stays in the tiles it was filed under.
 */
public final class ClusterGroup extends TileItem {
    /**
     * Children can be single items or groups, and they are kept in the order they were added.
     */
    @NonNull
    public final ArrayList<TileItem> children = new ArrayList<>();
    @NonNull
    public final ClusterFactory factory;

    public ClusterGroup(long id, @NonNull ClusterFactory factory) {
        super(id);
        this.factory = factory;
    }

    public void addChild(@NonNull TileItem child) {
        children.add(child);
        // style always names the latest group the child was added to.
        child.style = this;
    }

    public void removeChild(@NonNull TileItem child) {
        children.remove(child);
        // The back-link is cleared only if it still names this group, so removing a stale entry
        // doesn't cut a child off from a newer group.
        if (child.style == this) {
            child.style = null;
        }
    }

    /** How many single items the group holds, through its subgroups. */
    public int count() {
        int count = 0;
        for (final TileItem child : children) {
            // A group of two single items and a subgroup of three counts 5.
            count += child instanceof ClusterGroup ? ((ClusterGroup) child).count() : 1;
        }
        return count;
    }

    @NonNull
    @Override
    public MapItem toItem() {
        final WebMercatorCoord coord = getCoord();
        // The count is computed afresh on every call, so the snapshot matches the tree at that
        // moment.
        return new ClusterData(this.id, this.data, coord, coord.c(), this.zoomMin, this.zoomMax, count());
    }

    @NonNull
    @Override
    public WebMercatorCoord getCoord() {
        // The first call places and stores the position; later calls return that stored position
        // even if the children have changed since.
        if (this.coord == null) {
            this.coord = factory.position(this);
        }
        return this.coord;
    }

    @Override
    public int getKind() {
        return 0;
    }
}
