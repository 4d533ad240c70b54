/*
 * Supplier for ka0 that returns the result of hf_2.b on each get.
 */
package app.bridge3;

import com.naver.ads.internal.video.hf_2;
import com.naver.ads.internal.video.ka0;

public final class DefaultFactorySupplier implements ka0 {
    @Override
    public final Object get() {
        return hf_2.b();
    }
}
