/*
 * Declares an ad loader. Callers add error and loaded listeners, request ads with a
 * VideoAdsRequest and release the loader. Loaded results arrive as an m1_2 through onAdsLoaded.
 */
package video.ads;

import com.naver.ads.internal.video.m1_2;
import com.naver.ads.video.VideoAdsRequest;

import org.jetbrains.annotations.NotNull;

public interface VideoAdsLoader {

    void addAdErrorListener(@NotNull AdErrorListener errorListener);

    void addAdsLoadedListener(@NotNull AdsLoadedListener adsLoadedListener);

    void requestAds(@NotNull VideoAdsRequest adRequestData);

    void release();

    interface AdsLoadedListener {

        void onAdsLoaded(@NotNull m1_2 adSession);
    }
}
