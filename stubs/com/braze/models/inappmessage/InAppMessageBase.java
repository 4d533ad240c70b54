// Stand-in for the Braze SDK's InAppMessageBase (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.models.inappmessage;

/**
 * Concrete here, unlike the SDK, where it is abstract.
 */
public class InAppMessageBase implements IInAppMessage {
    public static Object a(int p0) { return null; }
    public static Object b() { return null; }
    public static Object c() { return null; }
    public static Object e() { return null; }
    public static Object f() { return null; }
    public static Object g() { return null; }
    public static Object h() { return null; }
    public static Object i() { return null; }
    public static Object j() { return null; }
}
