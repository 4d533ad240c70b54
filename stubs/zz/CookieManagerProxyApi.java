// Stand-in for the Flutter webview plugin's CookieManager proxy API under its short name (the plugin
// is not served): the implementation of the cookie calls (PigeonApiCookieManager); the calls themselves go to
// android.webkit.CookieManager in the callers.
package zz;

public class CookieManagerProxyApi extends PigeonApiCookieManager {
}
