/*
 * Turns a measured size and the incoming constraints into a result pair, with kind picking the
 * computation. Kind 0 builds the anchor map for a bottom sheet: each reachable state gets a pixel
 * offset, and the target state is carried over to one that still has an anchor. The sheet's
 * current target is read from its draggable state, so the pair reflects the state at call time.
 * Any other kind aligns a layout vertically and packs the offset into an IntSize.
 */
package app.compose.lambdas;

import java.util.Map;

import app.compose.anchors.AnchorBuilder;
import app.compose.anchors.AnchorMap;
import app.compose.ui.ContentAlignment;
import app.compose.unit.IntSize;
import app.compose.unit.PackedConstraints;
import app.compose.unit.PackedSize;
import app.errors.EnumMismatchException;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class AnchorStatePairer implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public AnchorStatePairer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SheetState sheetState = (SheetState) target;
                PackedSize size = (PackedSize) first;
                // The Hidden anchor sits at the full container height, which puts a hidden sheet
                // exactly one container below the top.
                float height = PackedConstraints.maxHeight(((PackedConstraints) second).packed);
                AnchorBuilder anchorBuilder = new AnchorBuilder();
                ScrollMetrics scrollMetrics = ScrollMetrics.Hidden;
                anchorBuilder.add(scrollMetrics, height);
                // the low 32 bits of the packed size hold the height
                if (((int) (4294967295L & size.packed)) > height / 2.0f && !sheetState.skipPartial) {
                    anchorBuilder.add(ScrollMetrics.PartiallyExpanded, height / 2.0f);
                }
                int sheetHeight = (int) (size.packed & 4294967295L);
                // Expanded sits at the container height minus the sheet height, clamped at 0: 1000
                // - 600 gives 400, and a 1200 sheet gives 0; a zero-height sheet gets no Expanded
                // anchor at all.
                if (sheetHeight != 0) {
                    anchorBuilder.add(ScrollMetrics.Expanded, Math.max(0.0f, height - sheetHeight));
                }
                Map anchors = anchorBuilder.anchors;
                AnchorMap anchorMap = new AnchorMap(anchors);
                // Keeps the current target if the new map still has it, else falls back: ordinal 0
                // keeps Hidden from above, ordinal 1 tries Expanded then Hidden, and ordinal 2
                // tries PartiallyExpanded, Expanded, then Hidden. Any other ordinal throws. Hidden
                // is always anchored, so the result is always a key of the map.
                int ordinal = ((ScrollMetrics) sheetState.draggableState.targetValue.getValue()).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new EnumMismatchException(0);
                        }
                        scrollMetrics = ScrollMetrics.PartiallyExpanded;
                        if (!anchors.containsKey(scrollMetrics)) {
                            scrollMetrics = ScrollMetrics.Expanded;
                            if (!anchors.containsKey(scrollMetrics)) {
                                scrollMetrics = ScrollMetrics.Hidden;
                            }
                        }
                    } else {
                        scrollMetrics = ScrollMetrics.Expanded;
                        if (!anchors.containsKey(scrollMetrics)) {
                            scrollMetrics = ScrollMetrics.Hidden;
                        }
                    }
                }
                return new Pair(anchorMap, scrollMetrics);
            default:
                ContentAlignment.Vertical alignment = (ContentAlignment.Vertical) target;
                PackedSize layoutSize = (PackedSize) first;
                // Aligns within height only; the result keeps its low 32 bits and the high word is
                // zero, so an offset of 30 packs to 30.
                long packed = alignment.align(0, (int) (layoutSize.packed & 4294967295L)) & 4294967295L | (long) 0 << 32;
                return new IntSize(packed);
        }
    }
}
