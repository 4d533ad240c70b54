// Stand-in for an internal of the Braze SDK under its short name (not served): a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.requests.framework;

public final class f_2 {
    public static Object b(com.braze.models.response.a_2 response) {
        return null;
    }
}
