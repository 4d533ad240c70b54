/*
 * Exposes the Tracking entries of a VAST element as a list marked non-null.
 */
package vast;

import com.naver.ads.video.vast.raw.Tracking;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TrackingContainer {
    /**
     * Returns event tracking information
     */
    @NotNull
    List<Tracking> getTrackingEvents();
}
