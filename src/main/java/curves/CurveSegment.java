/*
 * Holds one curve segment as three PointF values and formats them as text.
 */
package curves;

import android.annotation.SuppressLint;
import android.graphics.PointF;

import androidx.annotation.NonNull;

// 제어점 두 개(cp1, cp2)와 정점(v)으로 이루어진 곡선 구간.
public final class CurveSegment {
    public final PointF cp1;
    public final PointF cp2;
    public final PointF v;

    public CurveSegment() {
        cp1 = new PointF();
        cp2 = new PointF();
        v = new PointF();
    }

    /**
     * Keeps the given PointF objects themselves, so later edits to them change this segment.
     */
    public CurveSegment(PointF cp1, PointF cp2, PointF v) {
        this.cp1 = cp1;
        this.cp2 = cp2;
        this.v = v;
    }

    @SuppressLint("DefaultLocale")
    @NonNull
    @Override
    public String toString() {
        // Prints v first, with two decimals for each value; for example, v at (1.5, 2) gives
        // "v=1.50,2.00".
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", v.x, v.y, cp1.x, cp1.y, cp2.x, cp2.y);
    }
}
