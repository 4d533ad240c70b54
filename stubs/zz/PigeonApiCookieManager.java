// Stand-in for the Flutter webview plugin's CookieManager Pigeon API (the
// plugin is not served): the host side of the plugin's cookie calls; CookieManagerProxyApi is its implementation.
package zz;

public class PigeonApiCookieManager {
}
