/*
 * Base for the API of a simple native ad. It holds the request options and a Callback, and binds
 * the ad to one NativeAdView at a time. trackView stores a weak reference to the view, notifies
 * the callback, then passes the view, the still-alive friendly obstruction views and the local
 * extras to the subclass's tracker. untrackView undoes this and clears the extras and the
 * obstruction list. Subclasses supply the image, media data, alt text, tracker and invalidation
 * state, and the other asset getters default to null here. Exceptions raised during tracking reach
 * the callback's onApiError and are not rethrown.
 */
package com.naver.gfpsdk.mediation;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.ads.AdsLog;
import com.naver.gfpsdk.GfpError;

import ad.AdErrorCode;
import ad.BackgroundColorOption;
import ad.DrawableAsset;
import ad.MediaData;
import ad.NativeAdView;
import ad.RequestOptions;
import ad.TextOption;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class NativeSimpleApi implements NativeSimpleAssetProvider {

    /**
     * Log tag for the warnings written by trackView and untrackView.
     */
    public static final String TAG = "NativeSimpleApi";

    @NonNull
    protected final RequestOptions nativeSimpleAdOptions;
    @NonNull
    protected final Callback callback;

    public String inspectorEventId = null;
    /**
     * Held weakly so tracking does not keep the ad view alive. It reads as null once the view is
     * collected or untrackView runs.
     */
    public WeakReference<NativeAdView> trackedAdView = null;
    /**
     * Registrations pile up, duplicates included, until untrackView clears them; getLiveViews
     * collapses duplicates when it builds its set.
     */
    public final List<WeakReference<View>> friendlyObstructionViews = new ArrayList<>();

    /**
     * Handed to the tracker by trackView and emptied by a successful untrackView.
     */
    @NonNull
    public Map<String, Object> localExtras = new HashMap<>();

    public NativeSimpleApi(@NonNull RequestOptions nativeSimpleAdOptions, @NonNull Callback callback) {
        this.nativeSimpleAdOptions = nativeSimpleAdOptions;
        this.callback = callback;
    }

    @NonNull
    public abstract MediaData getMediaData();

    public abstract String getMediaAltText();

    @NonNull
    public abstract NativeSimpleAdTracker getTracker();

    /**
     * Returns null when nothing was tracked, after untrackView, or after the view has been garbage
     * collected.
     */
    public NativeAdView getTrackedAdView() {
        return trackedAdView != null ? trackedAdView.get() : null;
    }

    /**
     * Defaults to null; subclasses may override it.
     */
    public String getVisualKey() {
        return null;
    }

    @Override
    public BackgroundColorOption getAdStyleOption() {
        return null;
    }

    @Override
    public DrawableAsset getExtraImage(@NonNull String key) {
        return null;
    }

    @Override
    public String getExtraText(@NonNull String key) {
        return null;
    }

    @Override
    public TextOption getExtraTextWithOption(@NonNull String key) {
        return null;
    }

    /**
     * Subclasses report whether the loaded ad can no longer be used.
     */
    public abstract boolean isAdInvalidated();

    /**
     * Copies the entries into the existing map instead of keeping the caller's map, so later
     * changes to the argument do not reach the stored extras.
     */
    public void setLocalExtras(@NonNull Map<String, Object> localExtras) {
        this.localExtras.clear();
        this.localExtras.putAll(localExtras);
    }

    /**
     * Allows SDK clients to specify which views should be marked as 'friendly obstructions'
     * of your {@link NativeSimpleApi} for the purposes of viewability measurement.
     *
     * @param view View that should be marked as a 'friendly obstruction'
     */
    public void registerFriendlyObstructionView(View view) {
        friendlyObstructionViews.add(new WeakReference<>(view));
    }

    /**
     * Obtain a list of 'friendly obstruction' views, filtering out any
     * views that have been garbage collected.
     *
     * @return Views that are marked as 'friendly obstruction' for the ad.
     */
    private Set<View> getLiveViews() {
        // A HashSet also drops a view that was registered more than once.
        Set<View> liveViews = new HashSet<>();
        for (WeakReference<View> weakView : friendlyObstructionViews) {
            View view = weakView.get();
            if (view != null) {
                liveViews.add(view);
            }
        }
        return liveViews;
    }

    public void trackView(@NonNull NativeAdView adView) {
        try {
            // Only warns. The earlier view is replaced without being untracked from the tracker.
            if (getTrackedAdView() != null) {
                AdsLog.Companion.w(TAG, "A 'GfpNativeSimpleAdView' already exists that has been tracked.", new Object[0]);
            }

            trackedAdView = new WeakReference<>(adView);

            // onStartTrackingView fires before the tracker runs, so it still fires when the
            // tracker then throws. onTrackViewSuccess follows only if the tracker returns
            // normally.
            callback.onStartTrackingView();
            Set<View> friendlyObstructionViews = getLiveViews();
            getTracker().trackView(adView, friendlyObstructionViews, localExtras);
            callback.onTrackViewSuccess(adView);
        } catch (Exception exception) {
            callback.onApiError(GfpError
                    .create(AdErrorCode.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_RENDER_NATIVE_AD", exception.getMessage()));
        }
    }

    public void untrackView(@NonNull NativeAdView adView) {
        try {
            // Compared by reference. A mismatch only warns, and untracking goes on with the given
            // view.
            if (getTrackedAdView() != adView) {
                AdsLog.Companion.w(TAG, "Attempt to 'untrackView' with a different View than previously tracked.", new Object[0]);
            }
            // Cleared before the tracker call, so no view counts as tracked even if the tracker
            // then throws.
            this.trackedAdView = null;
            getTracker().untrackView(adView);
            callback.onUntrackView();
            // Reached only if the tracker and the callback succeed; on an exception the extras are
            // kept.
            localExtras.clear();
        } catch (Exception exception) {
            callback.onApiError(GfpError
                    .create(AdErrorCode.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_UNTRACK", exception.getMessage()));
        }
        // Outside the try, so obstruction registrations are dropped even when untracking failed,
        // and they must be registered again before the next trackView.
        friendlyObstructionViews.clear();
    }


    public interface Callback {
        void onPrepared(@NonNull NativeSimpleApi nativeSimpleApi);

        void onStartTrackingView();

        void onTrackViewSuccess(@NonNull View view);

        void onUntrackView();

        void onApiError(@NonNull GfpError error);
    }
}
