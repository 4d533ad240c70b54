/*
 * Defers one of five actions until invoke, chosen by index. The actions are static helpers for a
 * search edit view, a response object and a String, a reset of a text node's D0 field followed by
 * invalidations, and running a stored Function0 that returns Unit.
 */
package app.dispatch;

import androidx.compose.foundation.text.modifiers.b_2;

import com.braze.storage.p_2;
import com.tnkfactory.ad.basic.TnkAdListCpsSearchEdt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import node.DrawNodes;
import node.LayoutNodes;

public final class SearchCacheFunction0 implements Function0 {
    public final /* synthetic */ Object target;
    public final /* synthetic */ int index;

    public /* synthetic */ SearchCacheFunction0(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return TnkAdListCpsSearchEdt.a((TnkAdListCpsSearchEdt) this.target);
            case 1:
                // Clear the substitution and refresh the node
                b_2 textNode = (b_2) this.target;
                textNode.D0 = null;
                // D0 is cleared before any invalidation, so the semantics, measurement and draw
                // passes requested here all read the reset value.
                LayoutNodes.requireLayoutNode(textNode).invalidateSemantics();
                LayoutNodes.requireLayoutNode(textNode).invalidateMeasurements();
                DrawNodes.invalidateDraw(textNode);
                return Boolean.TRUE;
            case 2:
                return com.braze.models.response.g_2.b((com.braze.models.response.g_2) this.target);
            case 3:
                String sb = (String) this.target;
                return p_2.l(sb);
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
