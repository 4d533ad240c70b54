/*
 * Lazily converts a stored dp value to pixels through the captured density, boxing the result as a
 * Float. The conversion runs again on every invoke rather than being cached.
 */
package app.compose.lambdas;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class DpToPxThunk2 implements Function0 {
    public final /* synthetic */ LayoutDensity density;
    public final /* synthetic */ float value;

    public DpToPxThunk2(float value, LayoutDensity density) {
        this.density = density;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Float.valueOf(this.density.toPx(this.value));
    }
}
