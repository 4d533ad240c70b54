/*
 * Convenience base for banner event callbacks: every method is an empty no-op, so a subclass
 * overrides only the events it cares about and ignores the rest.
 */
package ad;

import com.naver.gfpsdk.GfpError;

import java.util.Map;

public class AdEventAdapter {
    public void onAdLoaded(BannerAd bannerAd) {
    }

    public void onAdRendered(BannerAd bannerAd) {
    }

    public void onError(BannerAd bannerAd, GfpError error) {
    }

    public void onAdImpression(BannerAd bannerAd) {
    }

    public void onAdClicked(BannerAd bannerAd) {
    }

    public void onAdSizeChanged(BannerAd bannerAd) {
    }

    public void onAdMuted(BannerAd bannerAd) {
    }

    public void onAdMetaChanged(BannerAd bannerAd, Map<String, String> meta) {
    }
}
