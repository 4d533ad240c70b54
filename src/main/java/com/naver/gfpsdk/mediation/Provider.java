package com.naver.gfpsdk.mediation;

import ad.mediation.AdFormat;
import ad.mediation.AdProvider;
import ad.mediation.NativeAdLayout;
import ad.mediation.AdType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines the attributes of a provider implementing GfpAdAdapter.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Provider {
    /**
     * @return the product type of provider
     */
    AdFormat productType() default AdFormat.BANNER;

    /**
     * @return list of AdType associated with this provider
     */
    AdType[] creativeType();

    /**
     * @return specific render type implemented by provider
     */
    AdProvider[] renderType();

    /**
     * @return specific native render sub-type implemented by provider
     */
    NativeAdLayout renderSubType() default NativeAdLayout.NONE;
}
