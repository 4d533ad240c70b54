package vast;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * {@code IconClicks} interface defines <strong>IconClicks</strong>
 * element in VAST data structure.
 */
public interface IconClicks {
    /**
     * Return URL to navigate to
     *
     * @return {@code null} if ad does not have click through url
     */
    String getIconClickThrough();

    /**
     * Fetch click tracking links
     */
    @NotNull
    List<String> getIconClickTrackings();
}
