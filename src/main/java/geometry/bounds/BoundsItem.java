/*
 * Holds a rectangle with a stacking priority, ordered so that a higher zIndex sorts first.
 */
package geometry.bounds;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * 가로 세로와 위치정보를 가진 사각형 구성 정보
 */
public final class BoundsItem implements Comparable<BoundsItem> {
    // 가로 세로 정보
    @NonNull
    public final RectF bounds;

    // 우선 순위
    public final int zIndex;

    public BoundsItem(@NonNull RectF bounds, int zIndex) {
        this.bounds = bounds;
        this.zIndex = zIndex;
    }

    /**
     * Grows r in place just enough to contain p: r (0,0,10,10) with p (15,-5) becomes
     * (0,-5,15,10).
     */
    public static void expandToInclude(@NonNull RectF r, @NonNull PointF p) {
        r.left = Math.min(r.left, p.x);
        r.top = Math.min(r.top, p.y);
        r.right = Math.max(r.right, p.x);
        r.bottom = Math.max(r.bottom, p.y);
    }

    @Override
    public int compareTo(@NonNull BoundsItem other) {
        // Negated, so sorting is descending: zIndex 3 against 1 returns -1, which puts 3 first.
        return -((Integer)zIndex).compareTo(other.zIndex);
    }
}
