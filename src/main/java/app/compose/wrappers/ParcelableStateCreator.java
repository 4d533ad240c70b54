/*
 * Holds three unrelated conversions and a Compose helper in one class. fromBundle rebuilds a
 * PlaybackState.AdGroup from a Bundle, reading seven fields and substituting empty arrays for
 * absent ones. The a and apply methods delegate to library calls, and createComposeValue restarts
 * a replaceable group under a new key and returns the composer's remembered value.
 */
package app.compose.wrappers;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.impl.h5_2;
import com.naver.ads.internal.video.g20_2;
import com.naver.ads.internal.video.Bundleable;

import function.Mapper;
import media.Bundled;
import playback.PlaybackState;

import java.util.ArrayList;

public final class ParcelableStateCreator implements Mapper, Bundled.Creator, Bundleable.Creator {
    /**
     * endReplaceGroup must close a group the caller has already opened; the new group is left open
     * for the caller to end.
     */
    public static Object createComposeValue(int key, androidx.compose.runtime.Composer composer) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    @Override
    public Bundleable a(Bundle bundle) {
        return g20_2.k_2.a(bundle);
    }

    @Override
    public Object apply(Object value) {
        return com.applovin.impl.sdk.ad.b_2.t((h5_2) value);
    }

    @Override
    public Bundled fromBundle(Bundle bundle) {
        // bundle keys are the field indexes written in base 36
        long firstTime = bundle.getLong(Integer.toString(0, 36));
        // An absent count defaults to -1, while the absent longs and the flag fall back to 0 and
        // false.
        int count = bundle.getInt(Integer.toString(1, 36), -1);
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(2, 36));
        int[] intArray = bundle.getIntArray(Integer.toString(3, 36));
        long[] longArray = bundle.getLongArray(Integer.toString(4, 36));
        long secondTime = bundle.getLong(Integer.toString(5, 36));
        boolean flag = bundle.getBoolean(Integer.toString(6, 36));
        int[] intValues = intArray == null ? new int[0] : intArray;
        Uri[] emptyUriArray = new Uri[0];
        Uri[] uris = parcelableArrayList != null ? (Uri[]) parcelableArrayList.toArray(emptyUriArray) : emptyUriArray;
        long[] longValues = longArray == null ? new long[0] : longArray;
        return new PlaybackState.AdGroup(firstTime, count, intValues, uris, longValues, secondTime, flag);
    }
}
