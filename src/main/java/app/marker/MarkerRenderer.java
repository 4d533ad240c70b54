/*
 * Styles a GroupedItem's marker each time MarkerHolder.setMap keeps one.
 */
package app.marker;

import androidx.annotation.NonNull;

import com.naver.maps.map.overlay.Marker;

public interface MarkerRenderer {
    void bind(@NonNull GroupedItem item, @NonNull Marker marker);
}
