package vast;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * {@code VideoClicks} interface defines <strong>VideoClicks</strong>
 * element in VAST data structure.
 */
public interface VideoClicks {

    /**
     * Returns URI to navigate to on click or tap.
     *
     * @return {@code null} if ad does not have click through
     */
    String getClickThrough();

    /**
     * Returns a list of URIs used to track clicks
     */
    @NotNull
    List<String> getClickTrackings();

    /**
     * Returns custom click actions
     */
    @NotNull
    List<String> getCustomClicks();
}
