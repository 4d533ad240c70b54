/*
 * Holds a label's key, link and text, and turns them into a text option whose kind depends on
 * whether both theme and style are set.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import ad.ThemeOption
import ad.TextOption
import com.naver.gfpsdk.internal.DefaultLabelOption
import com.naver.gfpsdk.internal.NativeAssets
import com.naver.gfpsdk.internal.NativeData

// 링크, 텍스트와 선택적인 테마, 스타일을 가진 라벨 리소스
internal data class LabelResource(
    override val key: String,
    override val link: NativeData.Link?,
    val text: String,
    val theme: ThemeOption? = null,
    val style: NativeAssets.LabelStyle? = null,
) : LinkedResource {

    fun createResource(): TextOption {
        val themeOption = theme
        val labelStyle = style
        // The styled option needs both a theme and a style; a theme with no style still gets the
        // plain default option.
        return if (themeOption != null && labelStyle != null) {
            StyledLabelOption(text, themeOption, labelStyle)
        } else {
            DefaultLabelOption(text)
        }
    }
}
