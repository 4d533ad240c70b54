/*
 * Reads the Android context, the density and a MutableStateHolder from the composition locals of
 * the given scope and combines them into a CodeService.
 */
package app.ui.compose;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;

import platform.CompositionLocals;

import runtime.LocalScope;

import androidx.compose.ui.unit.Density;

public final class ContextLocalReader implements Function1 {
    @Override
    public final Object invoke(Object o) {
        LocalScope scope = (LocalScope) o;
        int flags = CompanyService.defaultFlags;
        Context context = (Context) scope.read(AndroidCompositionLocals_androidKt.b_5);
        LayoutDensity density = (LayoutDensity) scope.read(CompositionLocals.localDensity);
        MutableStateHolder holder = (MutableStateHolder) scope.read(SpotBindingBase.localStateHolder);
        // With no state holder provided, null is returned and no service is built, even though
        // context and density were already read.
        if (holder == null) {
            return null;
        }
        return new CodeService(context, density, holder.primary, holder.secondary);
    }
}
