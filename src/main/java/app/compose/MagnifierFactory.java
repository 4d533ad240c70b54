/*
 * Kind 0 turns a magnifier-center supplier into a magnifier modifier element. It wraps the
 * supplier in a CenterSupplier, pairs it with a MagnifierDrawer that records the measured size in
 * the shared state, and picks a platform implementation by SDK level. Any other kind forwards to a
 * TnkAdListModel helper.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import android.os.Build;

import com.tnkfactory.ad.TnkAdListModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import magnifier.Api28MagnifierPlatform;
import magnifier.DefaultMagnifierPlatform;
import magnifier.MagnifierElement;
import magnifier.MagnifierPlatform;
import magnifier.MagnifierSupport;

import androidx.compose.runtime.MutableState;


import androidx.compose.ui.unit.Density;

public final class MagnifierFactory implements Function1 {
    public final int kind;
    public final Object model;
    public final Object owner;

    public MagnifierFactory(int kind, Object model, Object owner) {
        this.kind = kind;
        this.model = model;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                LayoutDensity layoutDensity = (LayoutDensity) this.model;
                MutableState mutableState = (MutableState) this.owner;
                Function0 function0 = (Function0) arg;
                CenterSupplier centerSupplier = new CenterSupplier(function0, 0);
                // The drawer writes into the same state that MagnifierCenterProvider reads, which
                // is how the center check learns the magnifier width.
                MagnifierDrawer magnifierDrawer = new MagnifierDrawer(layoutDensity, mutableState, 0);
                // Kind 0 may be invoked only where MagnifierSupport reports support; anywhere else
                // it throws UnsupportedOperationException.
                if (!MagnifierSupport.isSupported()) {
                    throw new UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.");
                }
                // API 28 gets its own platform; every other supported level uses the default one.
                MagnifierPlatform platform = Build.VERSION.SDK_INT == 28 ? Api28MagnifierPlatform.INSTANCE : DefaultMagnifierPlatform.INSTANCE;
                return MagnifierSupport.isSupported() ? new MagnifierElement(centerSupplier, magnifierDrawer, platform) : Modifier.Companion;
            default:
                return TnkAdListModel.a((TnkAdListModel) this.model, (androidx.lifecycle.c0_2) this.owner, (ArrayList) arg);
        }
    }
}
