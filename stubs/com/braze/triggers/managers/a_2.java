// Stand-in for an internal of the Braze SDK under its short name (not served): a log line of the SDK's that a merged lambda of the app (SlotSearchFunction kind 3) asks for; none in this stand-in.
package com.braze.triggers.managers;

import kotlin.jvm.internal.Ref;

public final class a_2 {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object a(String p0, String p1) { return null; }
    public static Object a() { return null; }
    public static Object a(String p0) { return null; }
    public static Object b(java.io.File p0) { return null; }
    public static Object b(String p0, String p1) { return null; }
    public static Object c(String p0) { return null; }
    private a_2() {
    }

    public static Object a(Ref.ObjectRef<?> ref, String value) {
        return null;
    }
}
