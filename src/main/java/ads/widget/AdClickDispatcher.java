/*
 * Click listener that forwards the clicked view, together with its target, to a static handler
 * chosen by kind.
 */
package ads.widget;

import android.view.View;

import com.kakao.adfit.ads.media.MediaAdView;
import com.tnkfactory.ad.rwd.AdWebView;
import com.vungle.ads.c1_2;

public final class AdClickDispatcher implements View.OnClickListener {
    public final int kind;

    public final Object target;

    /**
     * Takes the target first and the kind second; the target's type must match what that kind
     * casts to.
     */
    public AdClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:// kakao
                MediaAdView.h((MediaAdView) target, v);
                break;
            case 1:// vungle
                c1_2.a((c1_2) target, v);
                break;
            default:// tnk
                // Every kind other than 0 and 1 lands here, so the target must be an AdWebView or
                // the cast throws ClassCastException.
                AdWebView.a((AdWebView) target, v);
                break;
        }
    }
}
