/*
 * Captures a PlaybackState and a position, and when dispatched calls onTimelineChanged on a
 * PlayerInterface.Listener with that position.
 */
package app.webview2;

import dispatch.Dispatch;

public final class PositionInvoker implements Dispatch.Handler2 {
    public final int position;
    public final PlaybackState source;

    /**
     * The constructor takes the state first and the position second.
     */
    public PositionInvoker(PlaybackState playbackState, int position) {
        this.source = playbackState;
        this.position = position;
    }

    @Override // mediautil.Dispatch.Handler2
    public final void invoke(Object listener) {
        MediaTimeline timeline = this.source.timeline;
        ((PlayerInterface.Listener) listener).onTimelineChanged(this.position);
    }
}
