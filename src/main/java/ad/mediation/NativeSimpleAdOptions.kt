/*
 * Fixed ad options: always enabled, a light theme, an intent-based click handler by default, the
 * supplied buffer durations, and a 60-second timeout for every ad format. Options for a specific
 * provider are looked up by type in a mutable copy-on-write set.
 */
package ad.mediation

import ad.ThemeMode
import ad.ThemeOption
import com.naver.ads.video.player.BufferDurationsMs
import com.naver.gfpsdk.mediation.GfpProviderOptions
import com.naver.gfpsdk.mediation.ProviderType
import options.AdOptions
import app.toolkit.ClickHandler
import app.toolkit.IntentClickHandler
import java.util.concurrent.CopyOnWriteArraySet

class NativeSimpleAdOptions(val bufferDurations: BufferDurationsMs) :
    AdOptions {
    /**
     * Declared var, so callers can replace the default click handler after construction.
     */
    override var clickHandler: ClickHandler = IntentClickHandler()

    override fun isEnabled(): Boolean = true

    override fun themeOption(): ThemeOption = ThemeMode.LIGHT

    override fun bufferDurationsMs(): BufferDurationsMs = bufferDurations

    override fun bannerAdTimeoutMillis(): Long = 60_000L

    override fun videoAdTimeoutMillis(): Long = 60_000L

    override fun nativeAdTimeoutMillis(): Long = 60_000L

    override fun findProviderOptions(providerType: ProviderType): GfpProviderOptions? {
        // Returns the first entry in the set's iteration order whose providerType matches, or null
        // when none does.
        return providerOptions.find { it.providerType == providerType }
    }

    override fun rewardedAdTimeoutMillis(): Long = 60_000L

    override fun interstitialAdTimeoutMillis(): Long = 60_000L

    /**
     * A CopyOnWriteArraySet drops duplicate entries, and lookups can iterate while another thread
     * adds options.
     */
    var providerOptions: CopyOnWriteArraySet<GfpProviderOptions> = CopyOnWriteArraySet()
}
