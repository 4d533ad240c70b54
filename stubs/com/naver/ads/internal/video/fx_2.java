// Stand-in for an internal class of the Naver video ad SDK under its short name (the SDK core is
// not in the tree): only its callback interface a_2, with the two calls the app's merged lambdas
// make on it (a pair, or a pair with the ad's media data).
package com.naver.ads.internal.video;

import android.util.Pair;

public final class fx_2 {
    private fx_2() {
    }

    public interface a_2 {
        void a(Pair<?, ?> pair);

        void b(Pair<?, ?> pair, qw_2 data);
    }
}
