/*
 * Mutable state of one ad mediation request: the context and request parameters, optional load
 * listeners and option objects, and progress fields. Optional fields start as null, adCount starts
 * at 1 and loaded at false, so readers must handle listeners that are not set.
 */
package ad;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashSet;

public final class MediatorConfig {
    public final Context context;
    public AdParam requestConfig;
    public NativeAdBase.NativeAdLoadListener nativeSimpleListener = null;
    public NativeAd.OnNativeAdLoadedListener nativeAdLoadListener = null;
    public BannerAd.BannerAdViewLoadListener bannerListener = null;
    public RequestOptions requestOptions = null;
    public AdOptions adLoader = null;
    public NativeMediaOptions eventSender = null;
    public LoaderOptions loaderOptions = null;
    public int adCount = 1;
    public boolean loaded = false;
    public UnifiedAdMediatorAdapter nativeMediator = null;
    public AdBase adBase = null;
    /**
     * A raw set, so the type of its elements is not checked.
     */
    public final HashSet pendingRequests = new HashSet();

    public MediatorConfig(@NonNull Context context, @NonNull AdParam adParam) {
        this.context = context;
        this.requestConfig = adParam;
    }
}
