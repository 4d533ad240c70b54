/*
 * Lists the ad providers, each optionally tied to the RenderType used for it; NDA and NDA_VIDEO
 * have none, so their c2sRenderType is null.
 */
package com.naver.gfpsdk.provider;

import common.RenderType;

public  enum ProviderType {
    NDA,
    NDA_VIDEO,
    DFP(RenderType.DFP),
    IMA(RenderType.IMA),
    FAN(RenderType.FAN),
    INMOBI(RenderType.INMOBI),
    UNITY(RenderType.UNITY),
    APPLOVIN(RenderType.APPLOVIN),
    VUNGLE(RenderType.VUNGLE),
    DT(RenderType.DT),
    IS(RenderType.IS),
    APS(RenderType.APS);

    public final RenderType c2sRenderType;

    ProviderType() {
        this(null);
    }

    ProviderType(RenderType c2sRenderType) {
        this.c2sRenderType = c2sRenderType;
    }

    /**
     * Parses the string into a RenderType and then maps that value with the overload below.
     */
    public static ProviderType fromRenderType(String value) {
        return fromRenderType(RenderType.parse(value));
    }

    /**
     * Returns the first constant whose c2sRenderType equals the argument, or null when nothing
     * matches; null input is rejected first, so NDA's null field is never matched.
     */
    public static ProviderType fromRenderType(RenderType c2sRenderType) {
        if (c2sRenderType == null) {
            return null;
        }
        for (ProviderType providerType : values()) {
            if (providerType.c2sRenderType == c2sRenderType) {
                return providerType;
            }
        }
        return null;
    }

    /**
     * Matches constant names ignoring case, so "fan" gives FAN; an unknown or null name gives
     * null.
     */
    public static ProviderType parse(String name) {
        for (ProviderType providerType : values()) {
            if (providerType.name().equalsIgnoreCase(name)) {
                return providerType;
            }
        }
        return null;
    }
}
