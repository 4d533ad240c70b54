// Stand-in for the Braze SDK's HtmlUtils (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.push.support;

public class HtmlUtils {
    public static Object a() { return null; }
}
