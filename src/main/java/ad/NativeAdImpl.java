/*
 * Native ad that starts empty and is filled in after loading: NativeAdWrapper.onAdLoaded stores
 * the adapter's NativeNormalApi in nativeApi, and each asset getter then delegates to it. Before
 * that, or whenever nativeApi is null, the text, option and image getters return null and
 * getMediaData returns a placeholder. The inspector event id is the one value read from adContext
 * instead, so it is available before loading.
 */
package ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.mediation.NativeNormalApi;

import java.util.LinkedHashMap;

import ad.mediation.GfpMediaData;

public final class NativeAdImpl extends NativeAd {

    /**
     * Left null by the constructor; every delegating getter checks it on each call, so replacing
     * it changes their results immediately.
     */
    @Nullable
    public NativeNormalApi nativeApi;

    /**
     * Supplies adInfo, whose inspectorEventId is read both by getInspectorEventId and by the
     * wrapper's onAdLoaded.
     */
    @NonNull
    public final UnifiedAdMediatorAdapter adContext;

    public NativeAdImpl(@NonNull UnifiedAdMediatorAdapter adContext) {
        this.adContext = adContext;
    }

    @Nullable
    @Override
    public NativeNormalApi getNativeApi() {
        return nativeApi;
    }

    @NonNull
    @Override
    public MediaData getMediaData() {
        // Without a loaded API this builds a new GfpMediaData on every call, with type UNKNOWN,
        // -1.0F, a null argument and an empty LinkedHashMap, so callers never receive null but do
        // receive distinct objects on repeated calls.
        return nativeApi != null
                ? nativeApi.getMediaData()
                : new GfpMediaData(AdType.UNKNOWN, -1.0F, null, new LinkedHashMap<>());
    }

    @Nullable
    @Override
    public BackgroundColorOption getAdStyleOption() {
        return nativeApi != null ? nativeApi.getAdStyleOption() : null;
    }

    @Nullable
    @Override
    public String getAdvertiserName() {
        return nativeApi != null ? nativeApi.getAdvertiserName() : null;
    }

    @Nullable
    @Override
    public TextOption getAdvertiserNameWithOption() {
        return nativeApi != null ? nativeApi.getAdvertiserNameWithOption() : null;
    }

    @Nullable
    @Override
    public String getBody() {
        return nativeApi != null ? nativeApi.getBody() : null;
    }

    @Nullable
    @Override
    public TextOption getBodyWithOption() {
        return nativeApi != null ? nativeApi.getBodyWithOption() : null;
    }

    @Nullable
    @Override
    public String getCallToAction() {
        return nativeApi != null ? nativeApi.getCallToAction() : null;
    }

    @Nullable
    @Override
    public TextOption getCallToActionWithOption() {
        return nativeApi != null ? nativeApi.getCallToActionWithOption() : null;
    }

    @Nullable
    @Override
    public DrawableAsset getExtraImage(@NonNull String key) {
        // The key is passed unchanged to the loaded API; with no API loaded, any key yields null.
        return nativeApi != null ? nativeApi.getExtraImage(key) : null;
    }

    @Nullable
    @Override
    public String getExtraText(@NonNull String key) {
        return nativeApi != null ? nativeApi.getExtraText(key) : null;
    }

    @Nullable
    @Override
    public TextOption getExtraTextWithOption(@NonNull String key) {
        return nativeApi != null ? nativeApi.getExtraTextWithOption(key) : null;
    }

    @Nullable
    @Override
    public DrawableAsset getIcon() {
        return nativeApi != null ? nativeApi.getIcon() : null;
    }

    @Nullable
    @Override
    public DrawableAsset getImage() {
        return nativeApi != null ? nativeApi.getImage() : null;
    }

    @Nullable
    @Override
    public String getInspectorEventId() {
        // Unlike the other getters this does not consult nativeApi, so it returns a value even
        // before loading; it dereferences adContext.adInfo, which must therefore be non-null.
        return adContext.adInfo.inspectorEventId;
    }

    @Nullable
    @Override
    public String getNotice() {
        return nativeApi != null ? nativeApi.getNotice() : null;
    }

    @Nullable
    @Override
    public TextOption getNoticeWithOption() {
        return nativeApi != null ? nativeApi.getNoticeWithOption() : null;
    }

    @Nullable
    @Override
    public String getSocialContext() {
        return nativeApi != null ? nativeApi.getSocialContext() : null;
    }

    @Nullable
    @Override
    public TextOption getSocialContextWithOption() {
        return nativeApi != null ? nativeApi.getSocialContextWithOption() : null;
    }

    @Nullable
    @Override
    public String getTitle() {
        return nativeApi != null ? nativeApi.getTitle() : null;
    }

    @Nullable
    @Override
    public TextOption getTitleWithOption() {
        return nativeApi != null ? nativeApi.getTitleWithOption() : null;
    }
}
