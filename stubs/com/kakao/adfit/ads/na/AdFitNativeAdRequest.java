/*
 * Builds a request that keeps only the ad-info icon corner, RIGHT_TOP unless the builder sets
 * another.
 */
package com.kakao.adfit.ads.na;

/** Stand-in for Kakao AdFit's native ad request (the SDK is not served): keeps the icon corner. */
public final class AdFitNativeAdRequest {
    private final AdFitAdInfoIconPosition adInfoIconPosition;

    private AdFitNativeAdRequest(AdFitAdInfoIconPosition adInfoIconPosition) {
        this.adInfoIconPosition = adInfoIconPosition;
    }

    public AdFitAdInfoIconPosition getAdInfoIconPosition() {
        return adInfoIconPosition;
    }

    public static final class Builder {
        private AdFitAdInfoIconPosition adInfoIconPosition = AdFitAdInfoIconPosition.RIGHT_TOP;

        public Builder setAdInfoIconPosition(AdFitAdInfoIconPosition position) {
            this.adInfoIconPosition = position;
            return this;
        }

        public AdFitNativeAdRequest build() {
            return new AdFitNativeAdRequest(adInfoIconPosition);
        }
    }
}
