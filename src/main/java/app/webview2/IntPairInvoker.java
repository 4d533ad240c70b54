/*
 * Stores two ints and, when the dispatcher runs it, passes them in order to a
 * PlayerInterface.Listener's onSurfaceSizeChanged.
 */
package app.webview2;

import dispatch.Dispatch;

public final class IntPairInvoker implements Dispatch.Handler2 {
    public final int first;
    public final int second;

    public IntPairInvoker(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override // mediautil.Dispatch.Handler2
    public final void invoke(Object listener) {
        ((PlayerInterface.Listener) listener).onSurfaceSizeChanged(this.first, this.second);
    }
}
