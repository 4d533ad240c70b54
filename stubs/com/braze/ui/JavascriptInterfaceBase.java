// Stand-in for an internal of the Braze SDK (not served) (com.braze.ui.JavascriptInterfaceBase): b gives a log line of the SDK's about a JavaScript call that a merged lambda of the app (ImageOrJsSupplier) asks for; none in this stand-in.
package com.braze.ui;

public final class JavascriptInterfaceBase {
    public static Object c(java.lang.String p0) { return null; }
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object a(String p0) { return null; }
    private JavascriptInterfaceBase() {
    }

    public static Object b(String value) {
        return null;
    }
}
