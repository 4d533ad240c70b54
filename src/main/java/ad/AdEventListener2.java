/*
 * Ad event callbacks in which onAdLoaded is the only abstract method, so an implementation,
 * including a lambda, must handle loading while every other event defaults to doing nothing.
 */
package ad;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

import java.util.Map;

public interface AdEventListener2 {


    default void onAdSizeChanged(@NonNull AdSize adSize) {
    }

    default void onAdRendered() {
    }

    default void onAdSlotClicked(int slotId) {
    }

    default void onExpandableAdEvent() {
    }

    /**
     * Called when the ad is loaded.
     *
     * @param ad the loaded ad
     */
    void onAdLoaded(@NonNull AdBase ad);

    default void onAdClicked() {
    }

    default void onAdError(@NonNull GfpError error) {
    }

    default void onAdImpression() {
    }

    default void onAdMetaChanged(@NonNull Map<String, String> meta) {
    }

    default void onAdMuted() {
    }
}
