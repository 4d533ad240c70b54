// Stand-in for the Braze SDK's ContentCardAdapter (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.contentcards.adapters;

public class ContentCardAdapter {
    public static Object c() { return null; }
}
