// Stand-in for the Braze SDK's ReflectionUtils (not served): e is the text the SDK logs for a class
// it failed to find by name (ActionCallback's kind 1 asks for it); no class is looked up here.
package com.braze.support;

import kotlin.jvm.internal.Ref;

public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static String e(String className, Ref.ObjectRef<?> ref) {
        return "Failed to find class " + className;
    }
}
