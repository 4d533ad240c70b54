// Stand-in for the Braze SDK's BaseBrazeActionStep$Companion$runOnUser$1 (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.actions.brazeactions.steps;

public class BaseBrazeActionStep$Companion$runOnUser$1 {
    public static Object a() { return null; }
}
