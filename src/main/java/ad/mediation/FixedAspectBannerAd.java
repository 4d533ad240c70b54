/*
 * Concrete fixed-size banner spec that adds nothing to its parent's behaviour.
 */
package ad.mediation;

public class FixedAspectBannerAd extends FixedSizeBannerSpec {

    public FixedAspectBannerAd(MinHeightLayout adSize, float horizontalPadding) {
        super(adSize, horizontalPadding);
    }

}
