/*
 * Registers through AutoService a player provider named ExoPlayer with priority 0, which builds a
 * new ExoVideoPlayer on each create call and reports ExoCacheManager as its cache configuration.
 */
package com.naver.ads.internal.video

import android.content.Context
import com.google.auto.service.AutoService
import com.naver.ads.internal.video.VideoAdContracts.CacheConfigurable
import com.naver.ads.internal.video.VideoPlayerProviders.PlayerProvider
import com.naver.ads.video.player.VideoPlayer

@AutoService(PlayerProvider::class)
internal class ExoPlayerProvider : PlayerProvider {

    override val priority: Int
        get() = 0

    override fun create(context: Context): VideoPlayer {
        return ExoVideoPlayer(context)
    }

    override val cacheManager: CacheConfigurable
        get() = ExoCacheManager
    override val name: String
        get() = "ExoPlayer"
}
