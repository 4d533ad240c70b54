// Stand-in for the video SDK's repackaged ExoPlayer player under its short name (not in the tree
// and not served here): the value its listeners are told about.
package app.webview2;

public class e1_2 {
}
