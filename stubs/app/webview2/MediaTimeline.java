// Stand-in for the video SDK's repackaged ExoPlayer Timeline under the name the tree gives it (not in
// the tree and not served here): a playback's timeline, carried, never read. The SDK does not run here.
package app.webview2;

public abstract class MediaTimeline {
}
