/*
 * Runnable that passes its target to a static helper picked by kind. Kind 0 expects a MediaAdView,
 * and any other value expects MaxFullscreenAdImpl.b_2. A target of the wrong type makes the cast
 * in run throw ClassCastException.
 */
package ads.widget;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.kakao.adfit.ads.media.MediaAdView;

public final class ActionRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:// kakao
                MediaAdView.b((MediaAdView) target);
                break;
            default:// applovin
                MaxFullscreenAdImpl.b_2.d((MaxFullscreenAdImpl.b_2) target);
                break;
        }
    }
}
