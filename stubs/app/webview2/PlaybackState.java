// Stand-in for the video SDK's repackaged ExoPlayer playback info under a second name the tree gives
// it: the same as PlaybackStatus. The SDK does not run here.
package app.webview2;

public class PlaybackState extends PlaybackStatus {
}
