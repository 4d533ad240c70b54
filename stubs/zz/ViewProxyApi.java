// Stand-in for the Flutter webview plugin's View API implementation (not served).
package zz;

public class ViewProxyApi extends PigeonApiView {
}
