package vast;

import com.naver.ads.video.vast.ResolvedCompanion;

/**
 * {@code CompanionAds} interface is composed of <strong>CompanionAds</strong>
 * element in raw VAST data.
 */
public interface CompanionAds {

    /**
     * Returns which companion type is required to be displayed
     */
    ResolvedCompanion.b_2 getRequired();

}
