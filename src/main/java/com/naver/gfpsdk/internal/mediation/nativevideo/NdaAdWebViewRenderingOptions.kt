package com.naver.gfpsdk.internal.mediation.nativevideo

import ad.LayoutType
import ad.SerializedData
import ad.ThemeMode

/**
 * NDA 광고 웹뷰를 렌더링 하기 위해 필요한 옵션
 *
 * @property useJsTag JS 태그를 사용할지 여부
 * @property layoutType 레이아웃 타입 ([LayoutType] 참조)
 * @property hostParam 호스트 파라미터
 * @property resolvedTheme 현재 테마
 */

internal data class NdaAdWebViewRenderingOptions(
    val useJsTag: Boolean,
    val layoutType: LayoutType,
    val hostParam: SerializedData,
    val resolvedTheme: ThemeMode
)
