/*
 * Composable body that places one selection handle in one of two ways, chosen by whether the
 * packed offset in color is set. With an offset, it emits a box layout node aligned to the end or
 * start edge and padded by the offset's two Dp values, and draws the handle inside it with a
 * remembered HandleTapAction. Without one, it draws the handle directly on the given modifier with
 * a remembered HandleStateAction.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.e_2$a;

import runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeBody implements Function2 {


    public final long color;

    public final boolean enabled;

    public final androidx.compose.ui.Modifier modifier;

    public final HandleState state;

    public ComposeBody(long color, boolean enabled, androidx.compose.ui.Modifier modifier, HandleState state)
    {

        this.color = color;
        this.enabled = enabled;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1)
    {
        Composer composer = (Composer) p0;
        int mask = (Integer) p1;

        // The low two bits of the mask decide skipping: the first argument is false only when they
        // equal 2, and bit 0 is passed as the second.
        if (composer.shouldExecute((mask & 3) != 2, mask & 1))
        {
            long color = this.color;
            boolean enabled = this.enabled;
            androidx.compose.ui.Modifier modifier = this.modifier;
            HandleState state = this.state;

            Object slotCache = Composer.Companion.getEmpty();

            // Both packed halves NaN means there is no offset to apply
            if (color != 9205357640488583168L)
            {
                composer.startReplaceGroup(3458246);

                // enabled picks the horizontal placement, with true aligning the handle box to the
                // end and false to the start.
                layouts.Arrangements.Horizontal alignment = enabled ? layouts.Arrangements.Presets.end : layouts.Arrangements.Presets.start;
                // Only start and top padding come from the packed offset; end and bottom padding
                // stay zero.
                androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.b_2.h(modifier, units.DpPair.x(color), units.DpPair.y(color), 0.0F, 0.0F, 12);

                layouts.BoxScope boxScope = layouts.BoxLayouts.measurePolicy(alignment, ui.AlignmentSpec.Presets.top, composer, 0);
                int compositionId = Long.hashCode((long) composer.getCompoundKeyHash());
                runtime.CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();

                androidx.compose.ui.Modifier inline = ui.LayoutNode.materialize(composer, padded);

                node.ComposeUiNode.hooks.getClass();
                e_2$a applierCtor = node.ComposeUiNode.Hooks.constructor;

                if (composer.getApplier() == null) {
                    runtime.ComposerError.invalidApplier();
                    throw null;
                } else {
                    composer.startReusableNode();
                }
                // When inserting, a fresh node is built with the constructor hook; on
                // recomposition the existing node is reused and the setters below update it.
                if (composer.getInserting()) {
                    composer.createNode(applierCtor);
                } else {
                    composer.useNode();
                }

                Updater.set(composer, boxScope, node.ComposeUiNode.Hooks.setMeasurePolicy);
                Updater.set(composer, compositionLocals, node.ComposeUiNode.Hooks.setLocalMap);
                Updater.setKeyHash(composer, compositionId, node.ComposeUiNode.Hooks.setCompositeKeyHash);
                Updater.init(composer, node.ComposeUiNode.Hooks.onAttach);
                Updater.set(composer, inline, node.ComposeUiNode.Hooks.setModifier);

                boolean changed = composer.changedInstance(state);
                Object action = composer.rememberedValue();

                // The tap action is rebuilt only when state is a different instance or the slot is
                // still empty, so the handle gets a stable callback across recompositions.
                if (changed || action == slotCache) {

                    action = new gestures.HandleTapAction(state, 1);
                    composer.updateRememberedValue(action);
                }

                // The handle gets a bare modifier here because the padding is already applied to
                // the enclosing node.
                SelectionHandles.handleBody(6, composer, (Function0) action, androidx.compose.ui.Modifier.Companion, enabled);

                // endNode must come before endReplaceGroup to close the node opened inside this
                // group.
                composer.endNode();
                composer.endReplaceGroup();
            }
            else
            {

                composer.startReplaceGroup(4389176);

                boolean changed = composer.changedInstance(state);
                Object action = composer.rememberedValue();

                if (changed || action == slotCache) {

                    action = new HandleStateAction(state, 0);
                    composer.updateRememberedValue(action);
                }

                SelectionHandles.handleBody(0, composer, (Function0) action, modifier, enabled);

                composer.endReplaceGroup();
            }
        }
        else
        {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
