/*
 * Implements Bundleable.Creator by handing the Bundle to a static factory and returning its
 * result.
 */
package app.bridge3;

import android.os.Bundle;

import com.naver.ads.internal.video.uf;
import com.naver.ads.internal.video.Bundleable;

public final class BundleResultFactory implements Bundleable.Creator {
    @Override
    public final Bundleable a(Bundle bundle) {
        return uf.a(bundle);
    }
}
