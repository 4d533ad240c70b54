/*
 * Composable modifier factory that adds a text magnifier for a TextSelectionManager. It remembers
 * one size state across recompositions and builds two callbacks around it: a
 * MagnifierCenterProvider that reads the size to place the center, and a MagnifierFactory whose
 * drawer writes the size once the magnifier is measured. Both callbacks go to LayoutNode.composed
 * through InternalVerification.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import animation2.Vector2D;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import platform.CompositionLocals;
import platform.LayoutAlignment;

import androidx.compose.runtime.MutableState;

import ui.LayoutNode;

import androidx.compose.ui.unit.Density;
import units.PackedSize;

public final class MagnifierModifierFactory implements ComposableFunction3 {
    public final TextSelectionManager textState;

    public MagnifierModifierFactory(TextSelectionManager textState) {
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Modifier contentHolder = (Modifier) first;
        Composer composer = (Composer) second;
        ((Number) third).intValue();
        // The replace group opened here must be closed by endReplaceGroup before returning; with
        // no early return, the single path reaches it.
        composer.startReplaceGroup(1980580247);
        LayoutDensity layoutDensity = (LayoutDensity) composer.consume(CompositionLocals.localDensity);
        Object remembered = composer.rememberedValue();
        // Created once with a zero size, it keeps that value until MagnifierDrawer stores a
        // measured one.
        if (remembered == Composer.Companion.a) {
            remembered = androidx.compose.runtime.l_2.f(new PackedSize(0L));
            composer.updateRememberedValue(remembered);
        }
        MutableState mutableState = (MutableState) remembered;
        TextSelectionManager manager = this.textState;
        boolean managerChanged = composer.changedInstance(manager);
        Object centerProvider = composer.rememberedValue();
        // The center provider is rebuilt only for a different manager instance, so recomposing
        // with the same manager reuses it.
        if (managerChanged || centerProvider == Composer.Companion.a) {
            centerProvider = new MagnifierCenterProvider(0, manager, mutableState);
            composer.updateRememberedValue(centerProvider);
        }
        Function0 function0 = (Function0) centerProvider;
        boolean densityChanged = composer.changed(layoutDensity);
        Object factory = composer.rememberedValue();
        // A density change recreates the factory while the size state stays the same object.
        if (densityChanged || factory == Composer.Companion.a) {
            factory = new MagnifierFactory(0, layoutDensity, mutableState);
            composer.updateRememberedValue(factory);
        }
        Function1 function1 = (Function1) factory;
        Vector2D vector2D = AdSession.defaultValue;
        Modifier result = LayoutNode.composed(contentHolder, LayoutAlignment.defaultInfo, new InternalVerification(function0, function1));
        composer.endReplaceGroup();
        return result;
    }
}
