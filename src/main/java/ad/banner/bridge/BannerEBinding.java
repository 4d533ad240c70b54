/*
 * Bundles a loader, a BannerAdView and an ad request into final public fields of one object that
 * implements r_2.e_2.
 */
package ad.banner.bridge;

import com.kakao.adfit.a.r_2;
import com.kakao.adfit.ads.ba.BannerAdView;
import com.kakao.adfit.ads.ba.c_2;

public final class BannerEBinding implements r_2.e_2 {
    public final r_2 loader;
    public final BannerAdView bannerView;
    public final c_2 adRequest;

    /**
     * Stores each reference exactly as passed, with no null checks or copying.
     */
    public BannerEBinding(r_2 loader, BannerAdView bannerView, c_2 adRequest) {
        this.loader = loader;
        this.bannerView = bannerView;
        this.adRequest = adRequest;
    }
}
