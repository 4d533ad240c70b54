/*
 * Holds the NDA provider options, which are a theme and an out-stream video cache size, and builds
 * them through Builder. The companion object returns whatever NDA options are registered with the
 * SDK.
 */
package com.naver.gfpsdk.mediation

import com.naver.gfpsdk.internal.InternalGfpSdk
import ad.ThemeMode
import ad.ThemeOption
import annotations.ExposedApi

class NdaProviderOptions(
    @property:ExposedApi
    val theme : ThemeOption,
    val outStreamVideoCacheSizeMb: Int
) : GfpProviderOptions {

    private val providerType: ProviderType = ProviderType.NDA

    override fun getProviderType(): ProviderType {
        return providerType
    }

    class Builder {
        @JvmField
        var outStreamVideoCacheSizeMb: Int = -1
        private var theme : ThemeOption = ThemeMode.LIGHT

        @ExposedApi
        fun setTheme(theme : ThemeOption) : Builder {
            this.theme = theme
            return this
        }

        fun setOutStreamVideoCacheSizeMb(cacheSizeMb: Int): Builder = apply {
            this.outStreamVideoCacheSizeMb = cacheSizeMb
        }

        fun build(): NdaProviderOptions {
            return NdaProviderOptions(theme, outStreamVideoCacheSizeMb)
        }
    }

    companion object {
        /**
         * Reads the options stored for ProviderType.NDA. The nullable cast gives null when no
         * options are stored, and throws ClassCastException if the stored object is of another
         * type.
         */
        @JvmStatic
        val instance: NdaProviderOptions?
            get() = InternalGfpSdk.getSdkProperties().getProviderOptions(ProviderType.NDA) as NdaProviderOptions?
    }
}
