/*
 * Banner ad type, with a callback that receives the loaded mediated banner view.
 */
package ad;

public interface BannerAd extends AdBase {

    public interface BannerAdViewLoadListener {
        void onBannerAdViewLoaded(MediatedBannerView mediatedBannerView);
    }
}
