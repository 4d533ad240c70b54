/*
 * Wraps eight branches behind Kotlin's zero-argument function type, picked by an int fixed at
 * construction. Most branches return the result of a static call on a Braze class. One branch
 * builds a preview binding object instead. No state is kept between calls, so repeated invokes
 * with the same kind make the same call again.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import app.compose.lambdas.PreviewBinding;
import app.compose.lambdas.PreviewConstants;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a Braze or UI value chosen by {@code kind}.
 */
public final class BrazeConfigSupplier implements Function0 {
    public final int kind;

    public BrazeConfigSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewWrapper.f();
            case 1:
                // A new PreviewBinding is built on each call from static constants, passed with
                // part6 ahead of part5. Keep that argument order when editing, because the
                // constructor's parameter positions decide which constant lands in which slot.
                return new PreviewBinding(PreviewConstants.part1, PreviewConstants.part2, PreviewConstants.part3, PreviewConstants.part4, PreviewConstants.part6, PreviewConstants.part5, PreviewConstants.part7, PreviewConstants.part8);
            case 2:
                return com.braze.requests.a_2.m();
            case 3:
                return Braze.l0();
            case 4:
                return com.braze.storage.v_2.d();
            case 5:
                return com.braze.triggers.config.c_2.b();
            case 6:
                return BrazeWebViewActivity$createWebViewClient$1.b();
            // Kind 7 and every kind outside 0 to 7, including negatives, end up here.
            default:
                return BrazeGeofenceManager.a();
        }
    }
}
