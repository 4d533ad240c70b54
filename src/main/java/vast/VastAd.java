package vast;

import com.naver.ads.video.vast.raw.Extension;
import com.naver.ads.video.vast.raw.UniversalAdId;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * {@code VastAd} interface defines <strong>Creative</strong>
 * element in raw VAST data structure.
 */
public interface VastAd {

    /**
     * Return creative id
     * @return {@code null} if creative does not have id
     */
    String getId();

    /**
     * Return ad id
     * @return {@code null} if creative does not have ad id
     */
    String getAdId();

    /**
     * Return sequence number
     * @return sequence number
     */
    Integer getSequence();

    /**
     * Return api framework
     * @return {@code null} if creative does not have api frameworks
     */
    String getApiFramework();

    /**
     * Return a list of {@link UniversalAdId} objects representing a list of Universal Ad IDs
     * @return a list of {@link UniversalAdId} objects representing a list of Universal Ad IDs
     */
    @NotNull
    List<UniversalAdId> getUniversalAdIds();

    /**
     * Returns the creative extensions
     */
    @NotNull
    List<Extension> getCreativeExtensions();

    CompanionAds getCompanionAds();

    /**
     * Non-linear ads are exposed only through their tracking events.
     */
    TrackingContainer getNonLinearAds();
}
