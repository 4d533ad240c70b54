/*
 * Zero-argument supplier with three kinds. Kind 0 computes where a text magnifier is centered
 * while a selection handle is dragged. It starts from an unspecified center and replaces it only
 * when a drag position, non-empty visible text, a known dragged handle, and a layout result with
 * text all exist. The center x follows the drag position, clamped to the horizontal extent of the
 * line holding the dragged offset, and y is the middle of that line. Kinds 1 and 2 forward to
 * Braze storage and image helpers.
 */
package app.compose;

import android.graphics.BitmapFactory;

import com.braze.support.BrazeImageUtils;

import geometry.DismissEvent;

import java.net.URL;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import lang.EnumMismatchException;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import selection.HandleKind;
import selection.ObserverEntry2;
import app.compose3.RequestHolder;

import app.text.style.ChartAxis;
import app.text.style.ChartData;
import app.text.style.ChartPoint;
import app.text.style.ScrollDefaults;

import units.PackedSize;

public final class MagnifierCenterProvider implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public MagnifierCenterProvider(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        Object extraValue = this.extra;
        Object target = this.owner;
        switch (currentKind) {
            case 0:
                TextSelectionManager manager = (TextSelectionManager) target;
                // This size comes from the state that MagnifierDrawer kind 0 writes, with the
                // width in the high 32 bits.
                long magnifierSize = ((PackedSize) ((MutableState) extraValue).getValue()).packed;
                DismissEvent dragPosition = manager.dragPosition();
                // both packed coordinates are NaN
                long center = 9205357640488583168L;
                if (dragPosition != null) {
                    long position = dragPosition.packed;
                    ChartPoint visibleText = manager.visibleText();
                    // Empty text leaves the center unspecified.
                    if (visibleText != null && visibleText.text.length() != 0) {
                        HandleKind handle = (HandleKind) ((MutableStateValue) manager.draggingHandle).getValue();
                        int mapping;
                        if (handle == null) {
                            // No dragged handle maps to -1, which also leaves the center
                            // unspecified.
                            mapping = -1;
                        } else {
                            mapping = SelectionHandleComposables.WhenMappings.$SwitchMap$selection$HandleKind[handle.ordinal()];
                        }
                        if (mapping != -1) {
                            long offsetBits;
                            // Mapping values 1 and 2 take the selection start from the high 32
                            // bits, 3 takes the end from the low 32 bits, and any other value
                            // throws.
                            if (mapping != 1 && mapping != 2) {
                                if (mapping != 3) {
                                    throw new EnumMismatchException(0);
                                }
                                long selection = manager.currentValue().selection;
                                int baseValue = ScrollDefaults.baseValue;
                                offsetBits = selection & 4294967295L;
                            } else {
                                long selection = manager.currentValue().selection;
                                int baseValue = ScrollDefaults.baseValue;
                                offsetBits = selection >> 32;
                            }
                            int offset = (int) offsetBits;
                            RequestHolder layoutHolder = manager.layoutHolder;
                            if (layoutHolder != null) {
                                ObserverEntry2 layoutResult = layoutHolder.layoutResult();
                                if (layoutResult != null) {
                                    RequestHolder currentHolder = manager.layoutHolder;
                                    if (currentHolder != null) {
                                        ChartPoint text = currentHolder.textDelegate.text;
                                        if (text != null) {
                                            // The offset is mapped into transformed text and
                                            // clamped to 0..length, so an offset past the end
                                            // still resolves to a line.
                                            int clamped = kotlin.ranges.f_2.e(manager.offsetMapping.toTransformed(offset), 0, text.text.length());
                                            // Only the x of the drag position in layout
                                            // coordinates is used; its float bits sit in the high
                                            // 32 bits.
                                            float x = Float.intBitsToFloat((int) (layoutResult.toLayoutPosition(position) >> 32));
                                            ChartData layout = layoutResult.layout;
                                            ChartAxis axis = layout.axis;
                                            int line = axis.lineForOffset(clamped);
                                            float left = layout.lineLeft(line);
                                            float right = layout.lineRight(line);
                                            // Using min and max keeps the clamp valid for lines
                                            // whose left edge lies right of their right edge.
                                            float clampedX = kotlin.ranges.f_2.d(x, Math.min(left, right), Math.max(left, right));
                                            // A zero magnifier size skips the distance test.
                                            // Otherwise the center is dropped when the drag lies
                                            // more than half the magnifier width, using integer
                                            // division, beyond the line. Example: width 200, a
                                            // line spanning 10..300 and x = 420 clamp to 300, and
                                            // 120 > 100 leaves the center unspecified.
                                            if (PackedSize.isEqual(magnifierSize, 0L)
                                                    || !(Math.abs(x - clampedX) > (int) (magnifierSize >> 32) / 2)) {
                                                float top = axis.lineTop(line);
                                                // Vertical middle of the line: top 40 and bottom 80
                                                // give 40 + 20 = 60.
                                                float centerY = (axis.lineBottom(line) - top) / 2 + top;
                                                // x goes in the high 32 bits and y in the low 32
                                                // bits as raw float bits; the mask stops a negative
                                                // y from spilling into x.
                                                center = (long) Float.floatToRawIntBits(clampedX) << 32
                                                        | Float.floatToRawIntBits(centerY) & 4294967295L;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new DismissEvent(center);
            case 1:
                return com.braze.storage.v_2.a((com.braze.storage.v_2) target, (Set) extraValue);
            default:
                return BrazeImageUtils.t((URL) target, (BitmapFactory.Options) extraValue);
        }
    }
}
