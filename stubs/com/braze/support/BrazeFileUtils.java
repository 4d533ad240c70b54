// Stand-in for the Braze SDK's file helpers (not served): h is the text the SDK logs for a file
// scope that it deletes; nothing is deleted here.
package com.braze.support;

public final class BrazeFileUtils {
    public static String h(String scope) {
        return "Deleting Braze files of " + scope;
    }
}
