package app.bridge3;

import android.os.Bundle;

import com.naver.ads.internal.video.uf;
import com.naver.ads.internal.video.z7_2;

/**
 * Passes the bundle to uf.a unchanged, with no null check here.
 */
public final class BundleResultFactory implements z7_2.a_2 {
    @Override
    public final z7_2 a(Bundle bundle) {
        return uf.a(bundle);
    }
}
