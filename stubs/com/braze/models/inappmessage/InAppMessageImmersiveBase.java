// Stand-in for the Braze SDK's InAppMessageImmersiveBase (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.models.inappmessage;

/**
 * No InAppMessageBase here, unlike the SDK's.
 */
public class InAppMessageImmersiveBase {
    public static Object l() { return null; }
    public static Object m() { return null; }
}
