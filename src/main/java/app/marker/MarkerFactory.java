/*
 * Creates a Marker for each MapItem; bind receives every marker that MarkerHolder detaches from a
 * map.
 */
package app.marker;

import androidx.annotation.NonNull;

import com.naver.maps.map.overlay.Marker;

public interface MarkerFactory {
    void bind(@NonNull MapItem item, @NonNull Marker marker);

    Marker create(@NonNull MapItem item);
}
