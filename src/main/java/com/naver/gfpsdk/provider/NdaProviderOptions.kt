/*
 * Holds NDA provider settings: a theme and an out-stream video cache size in megabytes. They are
 * built through Builder, which defaults to AdTheme.LIGHT and -1 when the setters are not called.
 * getInstance reads the options registered for NDA from the shared SDK holder.
 */
package com.naver.gfpsdk.provider

import oj.AdSdkHolder
import oj.AdTheme
import oj.Theme

class NdaProviderOptions(
    val theme: Theme,
    val outStreamVideoCacheSizeMb: Int
) : GfpProviderOptions {
    override fun getProviderType(): ProviderType {
        return ProviderType.NDA
    }

    class Builder {
        private var theme: Theme = AdTheme.LIGHT
        /**
         * Stays -1 unless set. The setter accepts any value without checking its range.
         */
        private var outStreamVideoCacheSizeMb = -1

        fun setTheme(theme: Theme): Builder {
            this.theme = theme
            return this
        }

        fun setOutStreamVideoCacheSizeMb(cacheSizeMb: Int): Builder {
            outStreamVideoCacheSizeMb = cacheSizeMb
            return this
        }

        fun build(): NdaProviderOptions {
            return NdaProviderOptions(theme, outStreamVideoCacheSizeMb)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): NdaProviderOptions? {
            // Returns null when no NDA options are registered. A registered object of another type
            // makes the cast throw ClassCastException.
            return AdSdkHolder.getAdSdk().getProvider(ProviderType.NDA) as NdaProviderOptions?
        }
    }
}
