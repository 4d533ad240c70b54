/*
 * Abstract native ad that adds, on top of AdBase and NativeAssetProvider, a nullable native API,
 * non-null media data and a nested callback for delivering a loaded ad.
 */
package ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.mediation.NativeAssetProvider;
import com.naver.gfpsdk.mediation.NativeNormalApi;

public abstract class NativeAd implements AdBase, NativeAssetProvider {

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }


    @Nullable
    public abstract NativeNormalApi getNativeApi();

    @NonNull
    public abstract MediaData getMediaData();

}
