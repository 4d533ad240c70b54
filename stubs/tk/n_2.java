// Stand-in for the video SDK's repackaged ExoPlayer ListenerSet under its short name (not in the
// tree; the served exoplayer names it otherwise): a_2 is the event that is handed each listener.
package tk;

public final class n_2 {
    private n_2() {
    }

    public interface a_2<T> {
        void invoke(T listener);
    }
}
