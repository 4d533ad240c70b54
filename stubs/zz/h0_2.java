// Stand-in for the Flutter webview plugin's CookieManager Pigeon API under its short name (the
// plugin is not served): the host side of the plugin's cookie calls; m_2 is its implementation.
package zz;

public class h0_2 {
}
