// Stand-in for the Flutter webview plugin's Pigeon View API under its short name (not served).
package zz;

public abstract class PigeonApiView {
}
