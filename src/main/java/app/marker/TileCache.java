/*
 * Indexes tile items by zoom level and map tile, with one LongMap bucket for each zoom from
 * minZoom to maxZoom. insert computes an item's tile column and row at every zoom in its range and
 * appends the item to that tile's list. get decodes a packed tile id into a zoom bucket and a
 * column-row key. Columns count from the west edge and rows from the north edge of the projected
 * world, using TileScales widths.
 */
package app.marker;

import androidx.annotation.NonNull;

import collection.LongMap;

import com.naver.maps.geometry.WebMercatorCoord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TileCache {
    public final int minZoom;
    @NonNull
    public final ArrayList<LongMap<List<TileItem>>> buckets;

    public TileCache(int minZoom, int maxZoom) {
        this.minZoom = minZoom;
        // Both bounds are inclusive; for example, zooms 3 to 5 give three buckets. A zoom outside
        // this range makes buckets.get throw.
        int count = maxZoom - minZoom + 1;
        this.buckets = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            this.buckets.add(new LongMap<>());
        }
    }

    public static int tileColumn(int zoom, double x) {
        // Offsets by the half-world so that the west edge becomes column 0. At zoom 1 the tile
        // width is half the world, so x 0 gives column 1.
        return (int) ((x + 2.0037508342789244E07) / TileScales.resolutions[zoom]);
    }

    public static int tileRow(int zoom, double y) {
        // Rows grow southward from the north edge; y 2.0037508342789244E07 gives row 0 at every
        // zoom.
        return (int) ((2.0037508342789244E07 - y) / TileScales.resolutions[zoom]);
    }

    // The tile id holds the zoom in bits 56 and up, the column in bits 28-55 and the row in bits 0-27
    @NonNull
    public final List<TileItem> get(long tileId) {
        int level = (int) (tileId >>> 56);
        LongMap<List<TileItem>> bucket = this.buckets.get(level - this.minZoom);
        // Masking to 28 bits before the int cast keeps the row non-negative, so it fills the low
        // 32 bits without sign extension. The column goes to the high half, matching insert's col
        // << 32 | row key.
        long key = (int) (tileId & 268435455L) | (long) (int) (tileId >>> 28 & 268435455L) << 32;
        List<TileItem> items = bucket.get(key);

        return items == null ? Collections.emptyList() : items;
    }

    @NonNull
    public final LongMap<List<TileItem>> bucket(int level) {
        return this.buckets.get(level - this.minZoom);
    }

    public final void insert(int zoomMin, int zoomMax, @NonNull TileItem item) {
        // The coordinate is computed once and cached on the item, so later inserts reuse it.
        if (item.coord == null) {
            item.coord = item.getCoord();
        }
        WebMercatorCoord coord = item.coord;

        // Adds the item once per zoom. Inserting the same item twice puts it in each tile's list
        // twice, because lists allow duplicates.
        for (int i = zoomMin; i <= zoomMax; i++) {
            int col = tileColumn(i, coord.Z);
            int row = tileRow(i, coord.a0);
            long tileId = (long) col << 32 | (long) row;
            LongMap<List<TileItem>> bucket = this.buckets.get(i - this.minZoom);
            List<TileItem> items = bucket.get(tileId);

            if (items == null) {
                items = new ArrayList<>();
                bucket.put(tileId, items);
            }

            items.add(item);
        }
    }
}
