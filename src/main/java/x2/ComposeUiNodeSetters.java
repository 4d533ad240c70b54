/*
 * Keeps Compose UI's node factory and setters in static fields of a_2, each read once when a_2
 * loads, so all callers share the same function objects.
 */
package x2;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stand-in for Compose UI's ComposeUiNode; a_2 is its companion with the node's constructor and setters. */
public final class ComposeUiNodeSetters {
    private ComposeUiNodeSetters() {
    }

    public static final class a_2 {
        /**
         * The Function0 makes a new node on each call; each Function2 takes the node and the value
         * to apply.
         */
        public static final Function0 b_5 = ComposeUiNode.Companion.getConstructor();
        public static final Function2 d_4 = ComposeUiNode.Companion.getSetModifier();
        public static final Function2 e_4 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        public static final Function2 f_4 = ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2 g = ComposeUiNode.Companion.getSetCompositeKeyHash();
        /** The node check newer Compose runs when a node is set up; Compose 1.8 has none, so nothing is done. */
        public static final Function1 h = node -> Unit.INSTANCE;

        private a_2() {
        }
    }
}
