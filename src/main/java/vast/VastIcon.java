package vast;

import com.naver.ads.video.vast.raw.StaticResource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * {@code VastIcon} interface is composed of each <strong>Icon</strong> element
 * in raw VAST data.
 */
public interface VastIcon {

    /**
     * Return Api Framework
     *
     * @return {@code null} if the icon does not have api framework
     */
    String getApiFramework();

    /**
     * Return position in x coordinate where icon should display
     *
     * @return {@code null} if icon does not have x position
     */
    String getXPosition();

    /**
     * Return position in y coordinate where icon should display
     *
     * @return {@code null} if icon does not have y position
     */
    String getYPosition();

    /**
     * Return width of the icon asset
     *
     * @return {@code null} if icon does not have width
     */
    Integer getWidth();

    /**
     * Return height of the icon asset
     *
     * @return {@code null} if icon does not have height
     */
    Integer getHeight();

    /**
     * Return the icon view tracking URL
     *
     * @return {@code null} if the icon does not have url tracking event
     */
    String getIconViewTracking();

    /**
     * Return offset time of the icon
     */
    long getOffset();

    /**
     * Return duration time of the icon
     */
    long getDuration();

    /**
     * Return String for the program
     *
     * @return {@code null} if icon does not have program name
     */
    String getProgram();

    /**
     * Return click information of the icon
     *
     * @return {@code null} if icon does not have icon clicks
     */
    IconClicks getIconClicks();

    /**
     * @return a list of {@link StaticResource} objects related to the icon.
     */
    @NotNull
    List<StaticResource> getStaticResources();

    /**
     * @return a list of {@link String} types of iframe resources related to the icon.
     */
    @NotNull
    List<String> getIFrameResources();

    /**
     * @return a list of {@link String} types of html resources related to the icon.
     */
    @NotNull
    List<String> getHtmlResources();
}
