// Stand-in for the Braze SDK's InAppMessageImmersiveBaseView (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.inappmessage.views;

public class InAppMessageImmersiveBaseView {
    public static Object d() { return null; }
    public static Object e() { return null; }
}
