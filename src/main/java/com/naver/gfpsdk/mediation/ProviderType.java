/*
 * Lists the mediation providers and maps render types from an ad response onto them. Each constant
 * may carry the AdProvider it corresponds to, which the two fromRenderType lookups search. parse
 * matches constant names instead.
 */
package com.naver.gfpsdk.mediation;

import ad.mediation.AdProvider;

public enum ProviderType {
    /**
     * NDA and NDA_VIDEO use the no-argument constructor, so their c2sRenderType is null and
     * fromRenderType never returns them.
     */
    NDA,
    NDA_VIDEO,
    DFP(AdProvider.DFP),
    IMA(AdProvider.IMA),
    FAN(AdProvider.FAN),
    INMOBI(AdProvider.INMOBI),
    UNITY(AdProvider.UNITY),
    APPLOVIN(AdProvider.APPLOVIN),
    VUNGLE(AdProvider.VUNGLE),
    DT(AdProvider.DT),
    IS(AdProvider.IS),
    APS(AdProvider.APS),
    LAN(AdProvider.LAN),
    CHARTBOOST(AdProvider.CHARTBOOST),
    BIDMACHINE(AdProvider.BIDMACHINE),
    PANGLE(AdProvider.PANGLE);

    /**
     * AdProvider this provider corresponds to, or null when it has none.
     */
    public final AdProvider c2sRenderType;

    ProviderType() {
        this(null);
    }

    ProviderType(AdProvider c2sRenderType) {
        this.c2sRenderType = c2sRenderType;
    }

    /**
     * @param renderType AdProvider defining renderType
     *                   in ad response
     * @return equivalent ProviderType
     */
    public static ProviderType fromRenderType(AdProvider renderType) {
        // A null input returns null at once, which keeps it from matching the null c2sRenderType
        // of NDA or NDA_VIDEO.
        if (renderType == null) return null;
        // Returns the first constant whose c2sRenderType is the same AdProvider, or null if none
        // has it.
        for (ProviderType providerType : values()) {
            if (providerType.c2sRenderType == renderType)
                return providerType;
        }
        return null;
    }

    /**
     * @param renderType String describing the render type in
     *                   ad response
     * @return equivalent ProviderType
     */
    public static ProviderType fromRenderType(String renderType) {
        // Stays null unless a label matches, and a null type then yields null from the overload
        // below.
        AdProvider type = null;
        for (AdProvider provider : AdProvider.values()) {
            // Case-insensitive label match; a null renderType matches nothing, so the result is
            // null.
            if (provider.label.equalsIgnoreCase(renderType)) {
                type = provider;
                break;
            }
        }
        return fromRenderType(type);
    }

    /**
     * Matches constant names ignoring case, so "nda_video" gives NDA_VIDEO. A null or unknown
     * string gives null.
     */
    public static ProviderType parse(String s) {
        for (ProviderType type : values()) {
            if (type.name().equalsIgnoreCase(s)) {
                return type;
            }
        }

        return null;
    }

    public static ProviderType[] getAllTypes() {
        // Builds a new array on every call, listing all sixteen constants in declaration order, so
        // callers can change it freely.
        return new ProviderType[]{
                NDA,
                NDA_VIDEO,
                DFP,
                IMA,
                FAN,
                INMOBI,
                UNITY,
                APPLOVIN,
                VUNGLE,
                DT,
                IS,
                APS,
                LAN,
                CHARTBOOST,
                BIDMACHINE,
                PANGLE,
        };
    }
}
