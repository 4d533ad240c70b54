// Stand-in for the video SDK's repackaged ExoPlayer Player (not in the tree and
// not served here): Listener is its listener, I is told the player whose state changed. The SDK does not
// run here, so nothing calls it.
package app.webview2;

public final class Player {
    private Player() {
    }

    public interface Listener {
        default void I(e1_2 player) {
        }
    }
}
