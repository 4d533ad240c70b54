// Stand-in for an internal of the Braze SDK (not served) under its short name: a gives the log line
// of a server response; none in this stand-in (nothing is sent to a server here).
package com.braze.requests;

import com.braze.models.response.ServerResponse;

public final class w_2 {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object d() { return null; }
    private w_2() {
    }

    public static Object a(ServerResponse response) {
        return null;
    }
}
