package vast;

import com.naver.ads.video.vast.raw.StaticResource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * {@code NonLinear} interface defines <strong>NonLinear</strong>
 * element in raw VAST data structure.
 */
public interface NonLinear {

    /**
     * Return ID
     *
     * @return {@code null} if nonlinear ad does not have ID
     */
    String getId();

    /**
     * Return width of nonlinear ad
     *
     * @return {@code null} if nonlinear ad does not have width
     */
    Integer getWidth();

    /**
     * Return height of nonlinear ad
     *
     * @return {@code null} if nonlinear ad does not have height
     */
    Integer getHeight();

    /**
     * Return expanded width of nonlinear ad
     *
     * @return {@code null} if nonlinear ad does not have expanded width
     */
    Integer getExpandedWidth();

    /**
     * Return expanded height of nonlinear ad
     *
     * @return {@code null} if nonlinear ad does not have expanded height
     */
    Integer getExpandedHeight();

    /**
     * Return scalable attribute of nonlinear ad
     *
     * @return {@code null} if nonlinear ad does not have scalable attribute
     */
    Boolean getScalable();

    /**
     * Return maintain aspect ratio attribute of nonlinear ad
     *
     * @return {@code null} if nonlinear ad does not have maintain aspect ratio
     */
    Boolean getMaintainAspectRatio();

    /**
     * Return minimum suggested duration of the nonlinear ad
     */
    long getMinSuggestedDuration();

    /**
     * Return Api Framework
     *
     * @return {@code null} if the nonlinear ad does not have api framework
     */
    String getApiFramework();

    /**
     * Return URL to navigate to on click or tap
     *
     * @return {@code null} if ad does not have click through url
     */
    String getNonLinearClickThrough();

    /**
     * Return URLs used to track clicks on this ad
     */
    @NotNull
    List<String> getNonLinearClickTrackings();

    /**
     * Returns a list of {@link StaticResource} objects to be used in the "rendering" of non-linear ads.
     *
     * @return a list of {@link StaticResource} objects
     */
    @NotNull
    List<StaticResource> getStaticResources();

    /**
     * Return a list of {@link String} types of iframe resources related to the non-linear ad.
     *
     * @return a list of {@link String} types of iframe resources
     */
    @NotNull
    List<String> getIFrameResources();

    /**
     * Return A list of {@link String} types of html resources related to the non-linear ad.
     *
     * @return a list of {@link String} types of html resources
     */
    @NotNull
    List<String> getHtmlResources();
}
