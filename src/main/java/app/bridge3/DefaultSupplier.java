/*
 * Supplier for ka0 whose get returns the value of p90.a each time.
 */
package app.bridge3;

import com.naver.ads.internal.video.ka0;
import com.naver.ads.internal.video.p90;

public final class DefaultSupplier implements ka0 {
    @Override
    public final Object get() {
        return p90.a();
    }
}
