/*
 * Supplier for ka0 where every get call constructs and returns a new bf_2.
 */
package app.bridge3;

import com.naver.ads.internal.video.bf_2;
import com.naver.ads.internal.video.ka0;

public final class NewInstanceSupplier implements ka0 {
    @Override
    public final Object get() {
        return new bf_2();
    }
}
