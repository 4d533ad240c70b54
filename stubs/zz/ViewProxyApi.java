// Stand-in for the Flutter webview plugin's View API implementation under its short name (not served).
package zz;

public class ViewProxyApi extends PigeonApiView {
}
