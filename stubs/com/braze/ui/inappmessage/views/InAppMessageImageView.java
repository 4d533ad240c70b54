// Stand-in for the Braze SDK's InAppMessageImageView (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.inappmessage.views;

public class InAppMessageImageView {
    public static Object a() { return null; }
    public static Object b() { return null; }
}
