package app.compose;

import androidx.compose.runtime.Composer;

import animation2.Vector2D;

import functions.ComposableFunction3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import platform.CompositionLocals;
import platform.LayoutAlignment;

import androidx.compose.runtime.MutableState;

import ui.ContentHolder;
import ui.LayoutNode;

import units.LayoutDensity;
import units.PackedSize;

/**
 * Builds the magnifier modifier from a shared size state, a center provider and a magnifier
 * factory.
 */
public final class MagnifierModifierFactory implements ComposableFunction3 {
    public final TextSelectionManager textState;

    public MagnifierModifierFactory(TextSelectionManager textState) {
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        ContentHolder contentHolder = (ContentHolder) first;
        Composer composer = (Composer) second;
        ((Number) third).intValue();
        composer.o(1980580247);
        LayoutDensity layoutDensity = (LayoutDensity) composer.M(CompositionLocals.localDensity);
        Object remembered = composer.E();
        if (remembered == Composer.Companion.a) {
            // Starts at 0L, which MagnifierCenterProvider treats as a size not yet measured; that
            // size never hides the magnifier on distance.
            remembered = androidx.compose.runtime.l_2.f(new PackedSize(0L));
            composer.z(remembered);
        }
        MutableState mutableState = (MutableState) remembered;
        TextSelectionManager manager = this.textState;
        boolean managerChanged = composer.G(manager);
        Object centerProvider = composer.E();
        // Rebuilt when the check on manager reports true or the slot still holds
        // Composer.Companion.a.
        if (managerChanged || centerProvider == Composer.Companion.a) {
            centerProvider = new MagnifierCenterProvider(0, manager, mutableState);
            composer.z(centerProvider);
        }
        Function0 function0 = (Function0) centerProvider;
        boolean densityChanged = composer.n(layoutDensity);
        Object factory = composer.E();
        if (densityChanged || factory == Composer.Companion.a) {
            // Rebuilt when the density check reports true. Its drawer writes measured sizes into
            // the same mutableState the center provider reads, so both must be given this one
            // instance.
            factory = new MagnifierFactory(0, layoutDensity, mutableState);
            composer.z(factory);
        }
        Function1 function1 = (Function1) factory;
        Vector2D vector2D = AdSession.defaultValue;
        ContentHolder result = LayoutNode.composed(contentHolder, LayoutAlignment.defaultInfo, new InternalVerification(function0, function1));
        composer.l();
        return result;
    }
}
