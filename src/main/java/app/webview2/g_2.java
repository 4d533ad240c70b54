/*
 * One Runnable class carries four deferred actions, chosen by the case index, with two captured
 * objects whose types depend on it. Case 0 adds a runnable to the queue of an h_2 and then calls
 * a() on that h_2. Cases 1 and 2 forward their objects to other components. Any other index passes
 * an entry back to its owner.
 */
package app.webview2;

import android.app.Activity;
import android.webkit.WebView;

import com.applovin.impl.l8_2;
import com.naver.ads.internal.video.gz_2;

public final class g_2 implements Runnable {
    public final int Z;
    public final Object a0;
    public final Object b0;

    public g_2(int caseIndex, Object first, Object second) {
        this.Z = caseIndex;
        this.a0 = first;
        this.b0 = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int caseIndex = this.Z;
        Object second = this.b0;
        Object first = this.a0;
        switch (caseIndex) {
            case 0:
                h_2 queue = (h_2) first;
                Runnable runnable = (Runnable) second;
                // offer returns false when the queue takes no more elements; that case throws
                // instead of dropping the runnable without notice.
                if (queue.d.offer(runnable)) {
                    queue.a();
                    return;
                }
                throw new IllegalStateException("cannot enqueue any more runnables");
            case 1:
                l8_2.e((l8_2) first, (WebView) second);
                return;
            case 2:
                io.sentry.android.core.e_2 callbacks = (io.sentry.android.core.e_2) first;
                Activity activity = (Activity) second;
                callbacks.a.b(activity);
                return;
            default:
                // The owner and the entry come from the same captured pair, so the entry is handed
                // back to the gz_2 that supplied it.
                gz_2 owner = (gz_2) first;
                gz_2.c_2 entry = (gz_2.c_2) second;
                owner.a(entry);
                return;
        }
    }
}
