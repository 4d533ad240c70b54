// Stand-in for the video SDK's repackaged ExoPlayer Player under a third name the tree gives it (see
// PurposeChoiceDialog): its Listener is the same listener. The SDK does not run here.
package app.webview2;

public final class PlayerInterface {
    private PlayerInterface() {
    }

    public interface Listener extends PurposeChoiceDialog.Listener {
    }
}
