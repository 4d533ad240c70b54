// Stand-in for the Braze SDK's InAppMessageControl (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.models.inappmessage;

/**
 * Not an InAppMessageBase here, unlike the SDK's.
 */
public class InAppMessageControl {
    public static Object k() { return null; }
    public static Object l() { return null; }
    public static Object m() { return null; }
    public static Object n() { return null; }
}
