// Stand-in for the Braze SDK's ReflectionUtils (not served): log lines and values of the SDK's that
// merged lambdas of the app ask for; e is the text the SDK logs for a class it failed to find by name
// (ActionCallback's kind 1 asks for it); no class is looked up here.
package com.braze.support;

import kotlin.jvm.internal.Ref;

public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static Object a() {
        return null;
    }

    public static String e(String className, Ref.ObjectRef<?> ref) {
        return "Failed to find class " + className;
    }
}
