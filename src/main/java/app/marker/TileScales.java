package app.marker;

import androidx.annotation.NonNull;

// Tile width in meters for each zoom level, and meters per pixel for 512-pixel tiles
public final class TileScales {
    @NonNull
    public static final double[] resolutions = new double[22];
    @NonNull
    public static final double[] halfResolutions = new double[22];

    static {
        int i = 0;

        for (int m = resolutions.length; i < m; i++) {
            // Zoom 0 spans the full equator, and each level halves it, so zoom 1 is about
            // 20,037,508 m.
            resolutions[i] = 4.007501668557849E07 / (1 << i);
            halfResolutions[i] = resolutions[i] / 512.0;
        }
    }
}
