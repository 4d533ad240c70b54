/*
 * Stateless supplier apart from its kind: kind 0 returns h_2.a() and kind 1 returns
 * com.braze.support.k_2.c(), so instances with equal kinds always behave alike.
 */
package ads;

import com.tnkfactory.ad.off.h_2;

import kotlin.jvm.functions.Function0;

/**
 * Kinds other than 0 and 1 call com.braze.managers.BrazeLocationManager, not com.braze.support.k_2.
 */
public final class FunctionObserver implements Function0 {
    public final int kind;

    public FunctionObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return h_2.a();
            case 1:
                return com.braze.support.k_2.c();
        }
        return com.braze.managers.BrazeLocationManager.c();
    }
}
