// Stand-in for the Flutter webview plugin's CookieManager proxy API under its short name (the plugin
// is not served): the implementation of the cookie calls (h0_2); the calls themselves go to
// android.webkit.CookieManager in the callers.
package zz;

public class m_2 extends h0_2 {
}
