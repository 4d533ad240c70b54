/*
 * Runs one of three actions on a stored payload, chosen by the index given at construction. Index
 * 0 makes the splash screen check its duration with TRUE and returns Unit, while 1 and any other
 * index return library call results for an image view or a string.
 */
package app.auth.callback;

import android.widget.ImageView;

import com.tellania.app.ui.splash.ActSplash;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.JavascriptInterfaceBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageOrJsSupplier implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public ImageOrJsSupplier(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int index = caseIndex;
        Object payload = this.payload;
        switch (index) {
            case 0:
                ActSplash splash = (ActSplash) payload;
                int noResult = ActSplash.NO_RESULT;
                splash.checkSplashDuration(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                return BrazeImageUtils.l((ImageView) payload);
            default:
                return JavascriptInterfaceBase.b((String) payload);
        }
    }
}
