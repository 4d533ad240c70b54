/*
 * Native ad whose asset getters forward to a native API that is assigned later to simpleApi,
 * returning null while it is unset. Its inspector event id comes from the mediator adapter it was
 * built with.
 */
package ad;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.mediation.NativeSimpleApi;
import com.naver.gfpsdk.mediation.NativeSimpleAssetProvider;

public final class NativeAdImpl2 extends NativeAdBase {

    @NonNull
    public final UnifiedAdMediatorAdapter config;

    /**
     * Null until assigned from outside this class; each asset getter checks it before forwarding,
     * while nativeApi returns it as is.
     */
    public NativeSimpleApi simpleApi;

    public NativeAdImpl2(@NonNull UnifiedAdMediatorAdapter unifiedAdMediatorAdapter) {
        this.config = unifiedAdMediatorAdapter;
    }

    @Override
    public final NativeSimpleApi nativeApi() {
        return this.simpleApi;
    }

    @Override
    public final BackgroundColorOption getAdStyleOption() {
        NativeSimpleApi nativeSimpleApi = this.simpleApi;
        if (nativeSimpleApi != null) {
            return nativeSimpleApi.getAdStyleOption();
        }
        return null;
    }

    @Override
    public final DrawableAsset getExtraImage(@NonNull String str) {
        NativeSimpleApi nativeSimpleApi = this.simpleApi;
        if (nativeSimpleApi != null) {
            return nativeSimpleApi.getExtraImage(str);
        }
        return null;
    }

    @Override
    public final String getExtraText(@NonNull String str) {
        NativeSimpleApi nativeSimpleApi = this.simpleApi;
        if (nativeSimpleApi != null) {
            return nativeSimpleApi.getExtraText(str);
        }
        return null;
    }

    @Override
    public final TextOption getExtraTextWithOption(@NonNull String str) {
        NativeSimpleApi nativeSimpleApi = this.simpleApi;
        if (nativeSimpleApi != null) {
            return nativeSimpleApi.getExtraTextWithOption(str);
        }
        return null;
    }

    @Override
    public final DrawableAsset getImage() {
        // Held as NativeSimpleAssetProvider, which compiles because NativeSimpleApi is assignable
        // to that type.
        NativeSimpleAssetProvider nativeSimpleApi = this.simpleApi;
        if (nativeSimpleApi != null) {
            return nativeSimpleApi.getImage();
        }
        return null;
    }

    @Override
    public final String getInspectorEventId() {
        UnifiedAdMediatorAdapter unifiedAdMediatorAdapter = this.config;
        // The id is read through config.event on each call, so it follows the event the adapter
        // currently holds.
        if (unifiedAdMediatorAdapter != null) {
            return unifiedAdMediatorAdapter.event.eventId;
        }
        return null;
    }
}
