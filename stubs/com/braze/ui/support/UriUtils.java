// Stand-in for the Braze SDK's UriUtils (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.support;

import kotlin.jvm.internal.Ref;

public class UriUtils {
    public static Object b(Ref.ObjectRef<?> p0) { return null; }
}
