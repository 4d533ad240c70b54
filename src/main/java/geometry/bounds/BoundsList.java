/*
 * Keeps a list of BoundsItem. mapFirst turns the highest-priority items into caller-defined
 * values, and transformBounds maps every rectangle through a point transform into a new list of
 * bounding boxes, keeping each zIndex.
 */
package geometry.bounds;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class BoundsList {
    @NonNull
    public final ArrayList<BoundsItem> items;

    public BoundsList(@NonNull ArrayList<BoundsItem> items) {
        this.items = items;
    }

    @NonNull
    public final <T> List<T> mapFirst(int count, @NonNull BoundsTransform<T> transform) {
        ArrayList result = new ArrayList();
        List<BoundsItem> sortItems = this.items;
        // 우선 순위가 높은 순서로 정렬
        Collections.sort(sortItems);

        for(BoundsItem item: sortItems) {
            result.add(transform.toItem(item.bounds, item.zIndex));
        }

        // Returns a view of result; e.g. zIndex 1, 5, 3 with count 2 gives the items for 5 and 3,
        // and a negative count makes subList throw.
        return result.subList(0, Math.min(count, result.size()));
    }

    @NonNull
    public final BoundsList transformBounds(@NonNull BoundsTransform transform) {
        ArrayList result = new ArrayList();
        Iterator iterator = this.items.iterator();

        while(true) {
            while(iterator.hasNext()) {
                BoundsItem item = (BoundsItem)iterator.next();
                // 변환된 네 꼭짓점을 모두 포함하는 사각형
                RectF newBounds = new RectF(3.4028235E38F, 3.4028235E38F, -3.4028235E38F, -3.4028235E38F);
                PointF p = new PointF();

                p.set(item.bounds.left, item.bounds.top);
                // Each returned point is reused as the next corner's input only after it has been
                // folded into newBounds, so this order must hold.
                PointF topLeft = transform.transformPoint(p);
                BoundsItem.expandToInclude(newBounds, topLeft);
                topLeft.set(item.bounds.right, item.bounds.top);
                PointF topRight = transform.transformPoint(topLeft);
                BoundsItem.expandToInclude(newBounds, topRight);
                topRight.set(item.bounds.right, item.bounds.bottom);
                PointF bottomRight = transform.transformPoint(topRight);
                BoundsItem.expandToInclude(newBounds, bottomRight);
                bottomRight.set(item.bounds.left, item.bounds.bottom);
                BoundsItem.expandToInclude(newBounds, transform.transformPoint(bottomRight));
                result.add(new BoundsItem(newBounds, item.zIndex));
            }

            return new BoundsList(result);
        }
    }
}
