package com.naver.gfpsdk.internal.mediation.nativevideo

import com.naver.gfpsdk.internal.NonProgressEventTracker

/**
 * 키와 tracker 목록을 가진 리소스를 표현합니다.
 */
internal data class TrackingResource(
    override val key: String,
    val trackers: List<NonProgressEventTracker>,
) : KeyedItem
