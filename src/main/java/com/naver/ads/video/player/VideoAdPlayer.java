/*
 * Defines a video ad player that reports ad progress through HasAdProgress, and its nested
 * Listener for playback lifecycle callbacks. Each Listener callback names the ResolvedAdMediaInfo
 * it concerns, so one listener can tell apart events from different media.
 */
package com.naver.ads.video.player;

import org.jetbrains.annotations.NotNull;

import ads.vast.model.ResolvedAdMediaInfo;
import ads.video.HasAdProgress;
import video.ads.PlaybackError;

public interface VideoAdPlayer extends HasAdProgress {

    interface Listener {
        void onPrepared(@NotNull ResolvedAdMediaInfo mediaInfo);

        void onPlay(@NotNull ResolvedAdMediaInfo mediaInfo);

        void onPause(@NotNull ResolvedAdMediaInfo mediaInfo);

        void onResume(@NotNull ResolvedAdMediaInfo mediaInfo);

        void onBuffering(@NotNull ResolvedAdMediaInfo mediaInfo);

        void onEnded(@NotNull ResolvedAdMediaInfo mediaInfo);

        /**
         * Pairs the failing media with the PlaybackError that describes why playback failed.
         */
        void onError(@NotNull ResolvedAdMediaInfo mediaInfo, @NotNull PlaybackError playbackError);

        /**
         * isMuted carries the new mute state after the change.
         */
        void onMuteChanged(@NotNull ResolvedAdMediaInfo mediaInfo, boolean isMuted);
    }
}
