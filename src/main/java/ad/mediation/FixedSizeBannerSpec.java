/*
 * Banner spec with one column and no vertical padding. It is always suppressed and never visible
 * at any index.
 */
package ad.mediation;

public abstract class FixedSizeBannerSpec extends BannerSpec {

    @Override
    public final boolean isVisibleAt(int index) {
        return false;
    }

    public FixedSizeBannerSpec(MinHeightLayout adSize, float horizontalPadding) {
        super(adSize, horizontalPadding, 0.0f, 1, true);
    }

}
