/*
 * Holds three unrelated helpers: a Bundleable.Creator that passes its Bundle straight to pl_2.a, a
 * Compose helper that opens a replace group and reads the slot's remembered value, and a helper
 * that stores two int values under two keys.
 */
package app.ui.screen;

import android.os.Bundle;

import com.naver.ads.internal.video.pl_2;
import com.naver.ads.internal.video.Bundleable;

import java.util.HashMap;

public final class BundleParserFactory implements Bundleable.Creator {
    @Override // com.naver.ads.internal.video.Bundleable.Creator
    public Bundleable a(Bundle bundle) {
        return pl_2.a(bundle);
    }

    public static Object rememberKeyedValue(androidx.compose.runtime.Composer scope, boolean flag, int key) {
        androidx.compose.runtime.A_2Kt.U(scope, flag);
        // The replace group is left open, so the caller must end it once it has used or replaced
        // the remembered value.
        scope.startReplaceGroup(key);
        return scope.rememberedValue();
    }

    public static void putIntPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // If both keys are equal, only secondValue remains, because the second put replaces the
        // first.
        map.put(firstKey, Integer.valueOf(firstValue));
        map.put(secondKey, Integer.valueOf(secondValue));
    }
}
