/*
 * Callbacks from a video player controller for a load with its VideoAdInfo, playback state
 * changes, errors, viewable impressions and privacy clicks. Both onAdClicked forms default to
 * doing nothing; the richer one passes click trackers and the click-through URL.
 */
package com.naver.gfpsdk.provider;

import java.util.List;

import ads.AdError;
import ads.VideoAdInfo;

import common.EventTracker;

public interface VideoPlayerControllerListener {
    void onAdLoaded(VideoAdInfo videoAdInfo);

    void onAdStarted();

    void onAdRequestedToStart();

    void onAdCompleted();

    void onAdSkipped();

    void onAdPaused();

    void onAdResumed();

    void onError(AdError error);

    default void onAdClicked() {
    }

    void onAdViewableImpression();

    void onPrivacyClicked(String overlayUrl);

    default void onAdClicked(List<EventTracker> clickTrackers, String clickThroughUrl) {
    }
}
