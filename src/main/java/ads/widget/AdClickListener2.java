/*
 * Click listener that passes the clicked view with its target to a static handler. Kind 0 expects
 * a MediaAdView and any other kind expects c1_2. A mismatched target throws ClassCastException.
 */
package ads.widget;

import android.view.View;

import com.kakao.adfit.ads.media.MediaAdView;
import com.vungle.ads.c1_2;

public final class AdClickListener2 implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public AdClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:// kakao
                MediaAdView.i((MediaAdView) target, v);
                break;
            default:// vungle
                c1_2.b((c1_2) target, v);
                break;
        }
    }
}
