/*
 * Declares control of one video ad session. It offers listeners for ad events and errors, setup
 * through AdInitSettings, and the playback commands start, pause, resume, skip, rewind and
 * destroy. It also exposes accessors for the current ad and its controller views, a way to report
 * a verification that was not executed, and progress inherited from HasAdProgress.
 */
package video.ads;

import ads.video.AdViewBase;
import ads.video.CompanionAdViewGroup;
import ads.video.HasAdProgress;

import com.naver.ads.video.vast.ResolvedAd;

import org.jetbrains.annotations.NotNull;

public interface VideoAdsManager
 extends HasAdProgress {

    void addAdEventListener(@NotNull VideoAd.VideoAdEventListener videoAdEventListener);

    void addAdErrorListener(@NotNull AdErrorListener adErrorListener);

    ResolvedAd getCurrentAd();

    AdViewBase getCurrentAdControllerView();

    CompanionAdViewGroup getCurrentCompanionAdControllerView();

    void initialize(@NotNull AdInitSettings adInitSettings);

    void pause();

    void resume();

    void destroy();

    void start();

    void skip();

    void rewind();

    void trackVerificationNotExecuted(@NotNull String vendor, int reasonCode);

}
