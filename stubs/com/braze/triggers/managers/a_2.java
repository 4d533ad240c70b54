// Stand-in for an internal of the Braze SDK under its short name (not served): a log line of the SDK's that a merged lambda of the app (SlotSearchFunction kind 3) asks for; none in this stand-in.
package com.braze.triggers.managers;

import kotlin.jvm.internal.Ref;

public final class a_2 {
    private a_2() {
    }

    public static Object a(Ref.ObjectRef<?> ref, String value) {
        return null;
    }
}
