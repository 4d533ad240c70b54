/*
 * Base class for a loaded simple native ad that binds it to a GfpNativeSimpleAdView through a
 * tracker supplied by the subclass. trackView and untrackView wrap the tracker calls, report
 * progress through the Callback, and turn any exception into onApiError with a rendering error
 * type. The view is held only weakly, so the tracked view reads null once it is collected or after
 * untrackView. Subclasses also supply media data, alt text and invalidation state.
 */
package com.naver.gfpsdk.provider;

import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import logging.Logger;

import ads.AdError;
import ads.ErrorType;
import ads.GfpNativeSimpleAdView;
import ads.MediaData;
import ads.NativeSimpleAdOptions;

public abstract class NativeSimpleApi implements NativeSimpleAssetProvider {

    public static final String TAG = "NativeSimpleApi";

    public interface Callback {
        void onPrepared(@NonNull NativeSimpleApi api);

        void onStartTrackingView();

        void onTrackViewSuccess(@NonNull View adView);

        void onUntrackView();

        void onApiError(@NonNull AdError adError);
    }

    @NonNull
    public final NativeSimpleAdOptions nativeSimpleAdOptions;
    @NonNull
    public final Callback callback;

    /**
     * Weak so this object does not keep the view alive; null until trackView runs and again after
     * untrackView.
     */
    public WeakReference<GfpNativeSimpleAdView> trackedAdView = null;

    public NativeSimpleApi(@NonNull NativeSimpleAdOptions nativeSimpleAdOptions, @NonNull Callback callback) {
        this.nativeSimpleAdOptions = nativeSimpleAdOptions;
        this.callback = callback;
    }

    @NonNull
    abstract public NativeSimpleAdTracker getTracker();

    public GfpNativeSimpleAdView getTrackedAdView() {
        if (trackedAdView != null) {
            return trackedAdView.get();
        } else {
            return null;
        }
    }

    public final void trackView(@NonNull final GfpNativeSimpleAdView adView) {
        try {
            // A second trackView only logs a warning; the new view then replaces the old
            // reference.
            if (getTrackedAdView() != null) {
                Logger.w(TAG, "A 'GfpNativeSimpleAdView' already exists that has been tracked.");
            }
            trackedAdView = new WeakReference<>(adView);
            // Callbacks run as onStartTrackingView, then the tracker call, then
            // onTrackViewSuccess; if the tracker throws, success is skipped and onApiError carries
            // the exception message.
            callback.onStartTrackingView();
            getTracker().trackView(adView);
            callback.onTrackViewSuccess(adView);
        } catch (Exception e) {
            callback.onApiError(AdError.create(ErrorType.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_RENDER_NATIVE_AD", e.getMessage()));
        }
    }

    public final void untrackView(@NonNull final GfpNativeSimpleAdView adView) {
        try {
            // A mismatched view is only logged: it is still passed to the tracker, and the
            // reference is cleared either way.
            if (getTrackedAdView() != adView) {
                Logger.w(TAG, "Attempt to 'untrackView' with a different View than previously tracked.");
            }
            trackedAdView = null;
            getTracker().untrackView(adView);
            callback.onUntrackView();
        } catch (Exception e) {
            callback.onApiError(AdError.create(ErrorType.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_UNTRACK", e.getMessage()));
        }
    }

    public abstract boolean isAdInvalidated();

    @NonNull
    public abstract MediaData getMediaData();

    public abstract String getMediaAltText();
}
