// Stand-in for the Braze SDK's NewsfeedAction (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.actions;

public class NewsfeedAction {
    public static Object a() { return null; }
}
