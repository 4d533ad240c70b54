/*
 * Playback control contract for an ad video player: pause, resume, start and a started check must
 * be implemented, while skip, click and overlay actions default to doing nothing.
 */
package com.naver.gfpsdk.provider;

import ads.NonLinearAdInfo;
import ads.VideoMediaInfo;

public interface AdVideoPlayerController {
    void pause();

    void resume();

    void start(boolean autoPlay);

    boolean hasVideoStarted();

    default void skip() {
    }

    default void clickVideoAd() {
    }

    default void showOverlayUi() {
    }

    default void hideOverlayUi() {
    }

    /**
     * The info getters return null unless an implementation overrides them, so callers must handle
     * null.
     */
    default VideoMediaInfo getVideoMediaInfo() {
        return null;
    }

    default NonLinearAdInfo getNonLinearAdInfo() {
        return null;
    }

    default String getLoudnessInfo() {
        return null;
    }
}
