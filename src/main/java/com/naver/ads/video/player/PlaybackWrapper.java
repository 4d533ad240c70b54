/*
 * Adapts an OutStreamVideoAdPlayback to the VideoAdPlayer interface, keeping the playback it wraps
 * in a public final field that is set once at construction.
 */
package com.naver.ads.video.player;

import org.jetbrains.annotations.NotNull;

import video.ads.VideoProgressUpdate;

public final class PlaybackWrapper implements VideoAdPlayer {

    public final OutStreamVideoAdPlayback playback;

    public PlaybackWrapper(OutStreamVideoAdPlayback playback) {
        this.playback = playback;
    }

    @NotNull
    @Override
    public VideoProgressUpdate getAdProgress() {
        throw null;
    }
}
