/*
 * When invoked, adds the captured Holder to its MediaExtensionRenderer, sets the renderer's
 * refreshState to true, and returns a MediaExtension with id 0 for the same renderer and holder.
 */
package animation2;

import collections.ObjectVector;

import kotlin.jvm.functions.Function1;

import runtime.DialogResult;
import runtime.MutableStateValue;

public final class ListenerRegistrar implements Function1 {
    public final MediaExtensionRenderer renderer;
    public final MediaExtensionRenderer.Holder holder;

    public ListenerRegistrar(MediaExtensionRenderer mediaExtensionRenderer, MediaExtensionRenderer.Holder holder) {
        this.renderer = mediaExtensionRenderer;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DialogResult result = (DialogResult) obj;
        ObjectVector component = this.renderer.holders;
        MediaExtensionRenderer.Holder holder = this.holder;
        component.add(holder);
        ((MutableStateValue) this.renderer.refreshState).setValue(Boolean.TRUE);
        return new MediaExtension(0, this.renderer, holder);
    }
}
