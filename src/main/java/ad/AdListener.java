package ad;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

import java.util.Map;

/**
 * Callback base whose methods are empty defaults. Only onError bridges to its deprecated form. The
 * other deprecated, ad-less callbacks are never called from their replacements, so overriding only
 * those receives nothing.
 */
public class AdListener {

    /**
     * @deprecated Use {@link #onAdImpression(AdBase)} instead.
     */
    @Deprecated
    public void onAdImpression() {
    }

    /**
     * @deprecated Use {@link #onAdClicked(AdBase)} instead.
     */
    @Deprecated
    public void onAdClicked() {
    }

    /**
     * Called when the ad is failed to load.
     *
     * @param error   GfpError containing details of the failure.
     * @param payload Summary of load info made by the adapter.
     * @deprecated Use {@link #onError(AdBase, GfpError, AdLoadSummary)} instead.
     */
    @Deprecated
    public void onError(GfpError error, AdLoadSummary payload) {
    }

    /**
     * @deprecated Use {@link #onExpandableAdEvent(AdBase, ExpandableAdEvent)} instead.
     */
    @Deprecated
    public void onExpandableAdEvent(ExpandableAdEvent event) {

    }

    /**
     * @deprecated Use {@link #onAdMuted(AdBase)} instead.
     */
    @Deprecated
    public void onAdMuted() {
    }

    /**
     * @deprecated Use {@link #onAdSizeChanged(AdBase, AdSize)} instead.
     */
    @Deprecated
    public void onAdSizeChanged(AdSize size) {
    }

    /**
     * @deprecated Use {@link #onAdMetaChanged(AdBase, Map)} instead.
     */
    @Deprecated
    public void onAdMetaChanged(Map<String, String> meta) {
    }

    /**
     * Called when the ad is clicked.
     *
     * @param ad the ad
     */
    public void onAdClicked(@NonNull AdBase ad) {
    }

    /**
     * Called when an impression of the ad is recorded.
     *
     * @param ad the ad
     */
    public void onAdImpression(@NonNull AdBase ad) {
    }


    /**
     * Called when an ad size is changed.
     *
     * @param ad the ad
     * @param adSize the new size
     */
    public void onAdSizeChanged(@NonNull AdBase ad, AdSize adSize) {
    }

    /**
     * Called when the meta data of the ad changes.
     *
     * @param ad the ad
     */
    public void onAdMetaChanged(@NonNull AdBase ad, Map<String, String> meta) {
    }

    /**
     * Called when an expandable ad event happened.
     *
     * @param ad the ad
     */
    public void onExpandableAdEvent(@NonNull AdBase ad, ExpandableAdEvent event) {
    }

    /**
     * Called when the ad is muted.
     *
     * @param ad the ad
     */
    public void onAdMuted(@NonNull AdBase ad) {
    }

    /**
     * Called when an ad is rendered.
     *
     * @param ad the ad
     */
    public void onAdRendered(@NonNull AdBase ad) {
    }

    /**
     * Called when an error is occurred
     *
     * @param adBase  the ad
     * @param error   GfpError containing details of the failure.
     * @param payload Summary of load info made by the adapter.
     */
    public void onError(AdBase adBase, GfpError error, AdLoadSummary payload) {
        // Forwards to the deprecated overload, so subclasses that override only the old signature
        // still receive errors.
        onError(error, payload);
    }

    /**
     * Called when a slot inside the ad is clicked; the slot is identified by slotId.
     */
    public void onAdSlotClicked(@NonNull AdBase ad, int slotId) {
    }

}
