/*
 * Composable body that either wraps its content in a layout node sized from a packed size or, when
 * the size is unspecified, renders the content directly with the given modifier. The sized branch
 * builds a top-start row measure policy, materializes the modifier and emits a node. Updater sets
 * the node's measure policy, composition locals, key hash and modifier before the content is
 * composed inside it. When $composer.y returns false for the flags, the whole group is skipped.
 */
package app.compose3;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.e_2$a;

import app.box.RowLayout;
import app.datamodels.PackedSize;
import app.layout.MeasurePolicy;
import app.node.ComposeUiNode;
import app.runtime.ComposerError;
import app.runtime.CompositionLocalMap;
import app.runtime.Updater;
import app.ui.AlignmentSpec;
import app.ui.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final long size;
    public final Modifier modifier;

    public ContentComposable(long pageSize, Modifier baseModifier) {
        size = pageSize;
        modifier = baseModifier;
    }

    public final Object invoke(Object o1, Object o2) {
        final Composer $composer = (Composer) o1;
        final int flags = (Integer) o2;

        Object currentValue;
        if ($composer.y(flags & 1, (flags & 3) != 2)) {
            long currentSize = size;
            Modifier resultModifier = modifier;

            // the packed value marks an unspecified size
            if (currentSize != 9205357640488583168L) {
                // Width and height are unpacked from the size before the modifier is handed to the
                // node.
                $composer.o(-1244013944);
                resultModifier = androidx.compose.foundation.layout.b_2.h(resultModifier, PackedSize.width(currentSize), PackedSize.height(currentSize), 0.0f, 0.0f, 12);

                final MeasurePolicy policy = RowLayout.measurePolicy(AlignmentSpec.Companion.topStart, false);
                final int compositeKeyHash = Long.hashCode($composer.d());
                final CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                resultModifier = LayoutNode.materialize($composer, resultModifier);
                ComposeUiNode.Companion.getClass();
                final e_2$a factory = ComposeUiNode.Setters.Constructor;

                // Emitting a node needs an applier; without one, throwMissingApplier is called.
                if ($composer.getApplier() == null) {
                    ComposerError.throwMissingApplier();
                    throw null;
                } else {
                    $composer.j();
                    // While inserting, a new node is built from the factory. On recomposition the
                    // existing node is reused, and the Updater calls below refresh its properties.
                    if ($composer.getInserting()) {
                        $composer.createNode(factory);
                    } else {
                        $composer.useNode();
                    }
                    Updater.set($composer, policy, ComposeUiNode.Setters.SetMeasurePolicy);
                    Updater.set($composer, currentCompositionLocalMap, ComposeUiNode.Setters.SetResolvedCompositionLocals);
                    Updater.set($composer, compositeKeyHash, ComposeUiNode.Setters.SetCompositeKeyHash);
                    // Init runs after the measure policy, locals and hash are set and before the
                    // modifier is set.
                    Updater.init($composer, ComposeUiNode.Setters.Init);
                    Updater.set($composer, resultModifier, ComposeUiNode.Setters.SetModifier);

                    // The content is composed inside the node with a null modifier, because the
                    // modifier has already gone to the node.
                    ErrorConsumer.invokeContent(null, $composer, 0, 1);

                    // Closes the node opened by createNode or useNode.
                    $composer.endNode();
                    $composer.l();
                }
            } else {
                $composer.o(-1243644858);

                // With an unspecified size there is no wrapping node, and the content receives the
                // modifier directly.
                ErrorConsumer.invokeContent(resultModifier, $composer, 0, 0);
                $composer.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        currentValue = Unit.INSTANCE;

        return currentValue;
    }
}
