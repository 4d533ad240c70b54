/*
 * Supplier for ka0 that returns a new p90.d_2 on each get.
 */
package app.bridge3;

import com.naver.ads.internal.video.ka0;
import com.naver.ads.internal.video.p90;

public final class LockSupplier implements ka0 {
    @Override
    public final Object get() {
        return new p90.d_2();
    }
}
