/*
 * Declares a video ad event that carries the selected ad and its event type, plus a listener that
 * receives such events.
 */
package video.ads;

import com.naver.ads.video.vast.SelectedAd;

import org.jetbrains.annotations.NotNull;

public interface VideoAd {

    SelectedAd getAd();

    @NotNull
    AdEventType getType();

    interface VideoAdEventListener {
        void onVideoAdEvent(@NotNull VideoAd videoAd);
    }
}
