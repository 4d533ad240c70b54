/*
 * One-argument callback with two kinds. Kind 0 takes a measured size, converts width and height to
 * whole pixels with the owner's density, and stores them packed in a MutableState that
 * MagnifierCenterProvider reads as the magnifier size. Any other kind draws once with a stroke
 * style in the color held by owner, and once more with a fill style while the width state is
 * positive.
 */
package app.compose;

import drawing.DrawInfo;
import drawing.FillStyle;
import drawing.StrokeStyle;

import graphics.ButtonColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import theme.LineDefaults;

import tokens.SizeTokens;

import units.FloatComparator;
import androidx.compose.ui.unit.Density;
import units.PackedSize;
import units.SizeSpec;

public final class MagnifierDrawer implements Function1 {
    public final int kind;
    public final Object owner;
    public final MutableStateHolder magnifierCenter;

    public MagnifierDrawer(Object owner, MutableStateHolder magnifierCenter, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.magnifierCenter = magnifierCenter;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                LayoutDensity layoutDensity = (LayoutDensity) this.owner;
                MutableState mutableState = (MutableState) this.magnifierCenter;
                SizeSpec sizeSpec = (SizeSpec) arg;
                // Width goes in the high 32 bits and height in the low 32 bits; masking the height
                // keeps a negative value from overwriting the width bits.
                long packed = (long) layoutDensity.roundToPx(SizeSpec.width(sizeSpec.packed)) << 32 | layoutDensity.roundToPx(SizeSpec.height(sizeSpec.packed)) & 4294967295L;
                mutableState.setValue(new PackedSize(packed));
                return Unit.INSTANCE;
            default:
                MutableStateHolder colorState = (MutableStateHolder) this.owner;
                DrawInfo drawInfo = (DrawInfo) arg;
                float thickness = drawInfo.toPx(LineDefaults.thickness);
                long color = ((ButtonColors) colorState.getValue()).value;
                float height = SizeTokens.height;
                MutableStateHolder widthState = this.magnifierCenter;
                // The size argument is half of SizeTokens.height in pixels minus half the stroke
                // thickness; at density 1, a height of 20 and a thickness of 2 give 10 - 1 = 9.
                DrawInfo.drawWithStyle(drawInfo, color, drawInfo.toPx(height / 2) - (thickness / 2), 0L, new StrokeStyle(thickness, 0.0f, 0, 0, null, 30), 108);
                // The fill is drawn only when the width state compares above zero; at zero or
                // below, only the stroke remains.
                if (FloatComparator.compare(((FloatComparator) widthState.getValue()).value, 0) > 0) {
                    DrawInfo.drawWithStyle(drawInfo, ((ButtonColors) colorState.getValue()).value, drawInfo.toPx(((FloatComparator) widthState.getValue()).value) - (thickness / 2), 0L, FillStyle.INSTANCE, 108);
                }
                return Unit.INSTANCE;
        }
    }
}
