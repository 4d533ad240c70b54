// Stand-in for the video SDK's repackaged ExoPlayer ListenerSet under its short name (not in the
// tree; the served exoplayer names it otherwise): Event is the event that is handed each listener.
package tk;

public final class ListenerSet {
    private ListenerSet() {
    }

    public interface Event<T> {
        void invoke(T listener);
    }
}
