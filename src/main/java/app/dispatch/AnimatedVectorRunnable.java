/*
 * Runs one of three deferred static calls on the stored target, chosen by index. Index 0 passes
 * the target as an AnimatedVectorDrawable, 1 as an h_2, and any other index as a WebView to
 * InAppMessageHtmlBaseView.c.
 */
package app.dispatch;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.webkit.WebView;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.tnkfactory.ad.basic.TnkLoadingDialog$onCreate$endListener$1;

public final class AnimatedVectorRunnable implements Runnable {
    public final /* synthetic */ int index;
    /**
     * Held as Object and cast only in run, so construction never checks that the target fits the
     * index.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ AnimatedVectorRunnable(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                TnkLoadingDialog$onCreate$endListener$1.a((AnimatedVectorDrawable) this.target);
                return;
            case 1:
                com.applovin.impl.mediation.h_2.k((com.applovin.impl.mediation.h_2) this.target);
                return;
            default:
                InAppMessageHtmlBaseView.c((WebView) this.target);
                return;
        }
    }
}
