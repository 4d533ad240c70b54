// Stand-in for the Flutter webview plugin's Pigeon View API (not served).
package zz;

public abstract class PigeonApiView {
}
