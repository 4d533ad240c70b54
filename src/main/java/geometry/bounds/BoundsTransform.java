/*
 * Supplies the corner mapping used by transformBounds and the item builder used by mapFirst.
 */
package geometry.bounds;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public interface BoundsTransform<T> {
    @NonNull
    PointF transformPoint(@NonNull PointF point);

    @NonNull
    T toItem(@NonNull RectF bounds, int zIndex);
}
