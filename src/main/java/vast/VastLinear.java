package vast;

import com.naver.ads.video.vast.raw.Tracking;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * {@code VastLinear} interface represents <strong>Linear</strong>
 * element defined in raw VAST data structure.
 */
public interface VastLinear {

    /**
     * Returns duration
     *
     * @return interval of time in which ad is expected to be played
     */
    long getDuration();

    /**
     * Return skip offset time
     */
    long getSkipOffset();

    /**
     * Returns a list of <code>Tracking</code> objects inside TrackingEvents
     */
    @NotNull
    List<Tracking> getTrackingEvents();

    /**
     * Returns a list of {@link VastIcon} objects inside Icons
     */
    @NotNull
    List<VastIcon> getIcons();

    /**
     * Fetch media files
     *
     * @return {@code null} if ad does not have media files
     */
    MediaFiles getMediaFiles();

    /**
     * Returns URL's and parameter related with clicking the video
     *
     * @return {@code null} if ad does not have video clicks
     */
    VideoClicks getVideoClicks();
}
