package vast;

import com.naver.ads.video.vast.ResolvedCompanion;
import com.naver.ads.video.vast.raw.StaticResource;
import com.naver.ads.video.vast.raw.Tracking;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * {@code VastCompanion} interface is composed of each <strong>Companion</strong> element
 * in raw VAST data.
 */
public interface VastCompanion {

    /**
     * Returns width of companion asset
     */
    int getWidth();

    /**
     * Returns height of companion asset
     */
    int getHeight();
    /**
     * Returns asset width of companion asset
     *
     * @return {@code null} if creative does not have asset width
     */
    Integer getAssetWidth();

    /**
     * Returns asset height of companion asset
     *
     * @return {@code null} if creative does not have asset height
     */
    Integer getAssetHeight();

    /**
     * Returns expanded width of companion asset
     *
     * @return {@code null} if creative does not have expanded width
     */
    Integer getExpandedWidth();

    /**
     * Returns expanded height of companion asset
     *
     * @return {@code null} if creative does not have expanded height
     */
    Integer getExpandedHeight();

    /**
     * Returns ad slot id of companion
     *
     * @return {@code null} if creative does not have ad slot id
     */
    String getAdSlotId();

    /**
     * Returns rendering mode of companion
     */
    @NotNull
    ResolvedCompanion.a_2 getRenderingMode();

    /**
     * Return click-through URL
     *
     * @return {@code null} if creative does not have click-through
     */
    String getCompanionClickThrough();

    /**
     * Return a list of tracking events of companion
     */
    @NotNull
    List<Tracking> getTrackingEvents();

    /**
     * Return Ad parameters
     *
     * @return {@code null} if creative does not have ad parameters
     */
    AdParameters getAdParameters();

    /**
     * Returns a list of {@link StaticResource} objects to be used in the "rendering" of companion ads.
     *
     * @return a list of {@link StaticResource} objects
     */
    @NotNull
    List<StaticResource> getStaticResources();

    /**
     * Return a list of {@link String} types of iframe resources related to the companion ad.
     *
     * @return a list of {@link String} types of iframe resources
     */
    @NotNull
    List<String> getIFrameResources();

    /**
     * Return a list of {@link String} types of html resources related to the companion ad.
     *
     * @return a list of {@link String} types of html resources
     */
    @NotNull
    List<String> getHtmlResources();

    @NotNull
    List<String> getCompanionClickTrackings();

    String getAltText();
}
