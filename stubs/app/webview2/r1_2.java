// Stand-in for the video SDK's repackaged ExoPlayer Player under its short name (not in the tree and
// not served here): c_2 is its listener, I is told the player whose state changed. The SDK does not
// run here, so nothing calls it.
package app.webview2;

public final class r1_2 {
    private r1_2() {
    }

    public interface c_2 {
        default void I(e1_2 player) {
        }
    }
}
