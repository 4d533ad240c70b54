// Stand-in for the video SDK's repackaged ExoPlayer playback info under the name the tree gives it
// (not in the tree and not served here): the player's current error, state, playback parameters and
// timeline, which its listeners are told.
package app.webview2;

public class PlaybackStatus {
    public Exception playbackError;
    public int playbackState;
    public com.google.android.exoplayer2.PlaybackParameters playbackParameters;
    public MediaTimeline timeline;
}
