/*
 * Ties each ad kind to the adapter type that serves it, so code holding a constant reaches that
 * adapter Class directly without a separate lookup.
 */
package ad.mediation;

import com.naver.gfpsdk.mediation.GfpAdAdapter;
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter;
import com.naver.gfpsdk.mediation.GfpInterstitialAdAdapter;
import com.naver.gfpsdk.mediation.GfpNativeAdAdapter;
import com.naver.gfpsdk.mediation.GfpNativeSimpleAdAdapter;
import com.naver.gfpsdk.mediation.GfpRewardedAdAdapter;
import com.naver.gfpsdk.mediation.GfpVideoAdAdapter;

import org.jetbrains.annotations.NotNull;

public enum AdAdapterType {
    BANNER(GfpBannerAdAdapter.class),
    NATIVE(GfpNativeAdAdapter.class),
    NATIVE_SIMPLE(GfpNativeSimpleAdAdapter.class),
    REWARDED(GfpRewardedAdAdapter.class),
    INTERSTITIAL(GfpInterstitialAdAdapter.class),
    INSTREAM(GfpVideoAdAdapter.class);

    @NotNull
    public final Class<? extends GfpAdAdapter> adapterClass;

    AdAdapterType(Class<? extends GfpAdAdapter> adapterClass) {
        this.adapterClass = adapterClass;
    }
}
