/*
 * Computes where the anchor rectangle overlaps the layout rectangle, as a fraction of the anchor's
 * width and height, and stores the pair as an Offset in boundsState. Each axis is handled on its
 * own: 0 or 1 when the rectangles miss on that axis, otherwise the centre of the overlap.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composition.MutableState;
import graphics.Offset;
import graphics.OffsetUtils;
import unit.IntRect;

public final class BoundsAnchorUpdater implements Function2 {
    public final MutableState boundsState;

    public BoundsAnchorUpdater(MutableState boundsState) {
        this.boundsState = boundsState;
    }

    @Override
    public final Object invoke(Object layout, Object anchor) {
        IntRect layoutRect = (IntRect) layout;
        IntRect anchorRect = (IntRect) anchor;
        float size = MediaExtension.size;
        int left = anchorRect.left;
        int bottom = anchorRect.bottom;
        int right = anchorRect.right;
        int top = anchorRect.top;
        int layoutRight = layoutRect.right;
        int layoutTop = layoutRect.top;
        int layoutBottom = layoutRect.bottom;
        int layoutLeft = layoutRect.left;
        // Starts at 1 and keeps that value when the anchor lies wholly above the layout.
        float yChoice = 1.0f;
        float xChoice;
        // Centre of the overlap of both rects, as a fraction of the anchor's size
        if (left < layoutRight) {
            // Anchor ends at or before the layout's left edge, so it lies wholly to the left:
            // fraction 1.
            if (right <= layoutLeft) {
                xChoice = 1.0f;
            } else if (anchorRect.width() != 0) {
                int adjSum = Math.max(layoutLeft, left) + Math.min(layoutRect.right, right);
                // Integer division halves the sum first, e.g. anchor 0 to 100 and layout 40 to
                // 200: sum 140, centre 70, fraction 0.7.
                xChoice = (float) (adjSum / 2 - left) / (float) anchorRect.width();
            } else {
                // A zero-width anchor gives 0 instead of dividing by zero.
                xChoice = 0.0f;
            }
        } else {
            // Anchor starts at or past the layout's right edge: fraction 0.
            xChoice = 0.0f;
        }
        if (top < layoutBottom) {
            if (bottom > layoutTop) {
                if (anchorRect.height() != 0) {
                    int adjSum = Math.max(layoutTop, top) + Math.min(layoutBottom, bottom);
                    yChoice = (float) (adjSum / 2 - top) / (float) anchorRect.height();
                } else {
                    yChoice = 0.0f;
                }
            }
        } else {
            // Anchor starts at or below the layout's bottom: fraction 0.
            yChoice = 0.0f;
        }
        Offset tmpOffset = new Offset(OffsetUtils.pack(xChoice, yChoice));
        this.boundsState.setValue(tmpOffset);
        return Unit.INSTANCE;
    }
}
