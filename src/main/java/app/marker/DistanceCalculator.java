package app.marker;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.WebMercatorCoord;

public final class DistanceCalculator {

    /**
     * Computes distance of two tile coordinates.
     *
     * @param zoom zoom level
     * @param pivot pivot cluster item
     * @param item another item
     * @return distance
     */
    public double distance(final int zoom, @NonNull TileItem pivot, @NonNull TileItem item) {
        double dx;
        double dy;

        final WebMercatorCoord coord1 = pivot.getCoord();
        final WebMercatorCoord coord2 = item.getCoord();
        dx = coord1.Z - coord2.Z;
        dy = coord1.a0 - coord2.a0;

        final double[] res = TileScales.halfResolutions;
        // Euclidean distance divided by the half resolution at zoom, which must be a valid index.
        // For example, dx 3, dy 4 and resolution 2 give 2.5.
        return Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2)) / res[zoom];
    }
}
