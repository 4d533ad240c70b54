/*
 * Creates a new RenderNode for overscroll edge effects on each call; the name labels it for
 * debugging.
 */
package app.ui.compose;

import android.graphics.RenderNode;

public final class EdgeEffectNodeFactory {
    public static RenderNode createEdgeEffectRenderNode() {
        RenderNode renderNode = new RenderNode("AndroidEdgeEffectOverscrollEffect");
        return renderNode;
    }
}
