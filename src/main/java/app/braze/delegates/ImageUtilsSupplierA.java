/*
 * A no-argument function that returns one of six results, chosen by the selector fixed at
 * construction. Five branches return a static call's result, and one builds a new comparator.
 */
package app.braze.delegates;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

import units.FloatComparator;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class ImageUtilsSupplierA implements Function0 {
    /**
     * 0 to 4 match their own cases, and every other value falls to the default.
     */
    public final int selector;

    public ImageUtilsSupplierA(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper.u();
            // A new comparator is built on each invoke, so two calls never return the same
            // instance.
            case 1: return new FloatComparator(0);
            case 2: return BrazeNotificationStyleFactory.Companion.b();
            case 3: return BrazeImageUtils.a();
            case 4: return com.braze.managers.a0_2.i();
            default: return com.braze.managers.t0_2.e();
        }
    }
}
