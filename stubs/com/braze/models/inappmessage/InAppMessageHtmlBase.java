// Stand-in for the Braze SDK's InAppMessageHtmlBase (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.models.inappmessage;

/**
 * Unlike the SDK's, this one is no InAppMessageBase.
 */
public class InAppMessageHtmlBase {
    public static Object k() { return null; }
    public static Object l() { return null; }
    public static Object m(String p0, String p1) { return null; }
    public static Object n(String p0) { return null; }
    public static Object o() { return null; }
}
