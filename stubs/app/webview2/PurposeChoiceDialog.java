// Stand-in for the video SDK's repackaged ExoPlayer Player under the name the tree gives it (not in
// the tree and not served here): Listener is its listener, the same one as Player.Listener, told of a
// changed player error, playback state, playback parameters, surface size and timeline. The SDK does
// not run here, so nothing calls it.
package app.webview2;

public final class PurposeChoiceDialog {
    private PurposeChoiceDialog() {
    }

    public interface Listener extends Player.Listener {
        default void onPlayerErrorChanged(Exception error) {
        }

        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {
        }

        default void onSurfaceSizeChanged(int width, int height) {
        }

        /**
         * ExoPlayer's onTimelineChanged also receives the new Timeline before the reason, while
         * this one gets only the reason.
         */
        default void onTimelineChanged(int reason) {
        }
    }
}
