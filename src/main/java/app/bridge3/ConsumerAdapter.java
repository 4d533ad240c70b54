/*
 * Implements ab0 by forwarding each zc_2 item to the static jg_2.a, which returns nothing.
 */
package app.bridge3;

import com.naver.ads.internal.video.ab0;
import com.naver.ads.internal.video.jg_2;
import com.naver.ads.internal.video.zc_2;

public final class ConsumerAdapter implements ab0 {
    @Override
    public final void a(zc_2 item) {
        jg_2.a(item);
    }
}
