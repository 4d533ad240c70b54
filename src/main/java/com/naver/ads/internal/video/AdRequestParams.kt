/*
 * Declares the macro names that can appear as keys in ad request query parameters, and gathers
 * them in KEYS. Each constant's string equals its own name, and all 53 constants appear in KEYS
 * exactly once. Most constants are private, so callers outside this object reach them only through
 * KEYS. TIMESTAMP, ADSERVINGID, REASON, ERRORCODE and NONE_VALUE are public.
 */
package com.naver.ads.internal.video

/**
 * A stateless singleton: KEYS and the constants are fixed when the object is first initialized.
 */
internal object AdRequestParams {
    /**
     * The string must stay equal to the name, because KEYS stores the string value, not the
     * identifier.
     */
    private const val DOMAIN = "DOMAIN"
    private const val RANDOM = "RANDOM"
    /**
     * Kept apart from RANDOM because KEYS holds both spellings, so a case-sensitive lookup in the
     * list matches "random" as well as "RANDOM".
     */
    private const val random = "random"
    private const val CACHEBUSTING = "CACHEBUSTING"
    /**
     * Public, unlike its neighbours, so other code can name this key directly instead of searching
     * KEYS.
     */
    const val TIMESTAMP = "TIMESTAMP"
    private const val TRANSACTIONID = "TRANSACTIONID"
    private const val PAGEURL = "PAGEURL"

    private const val CLIENTUA = "CLIENTUA"
    private const val DEVICEUA = "DEVICEUA"
    private const val APPBUNDLE = "APPBUNDLE"
    private const val IFA = "IFA"
    private const val IFATYPE = "IFATYPE"
    private const val LIMITADTRACKING = "LIMITADTRACKING"
    private const val DEVICEIP = "DEVICEIP"

    private const val ADCOUNT = "ADCOUNT"
    private const val PODSEQUENCE = "PODSEQUENCE"
    private const val BREAKMAXADS = "BREAKMAXADS"
    private const val BREAKMAXADLENGTH = "BREAKMAXADLENGTH"
    private const val BREAKMAXDURATION = "BREAKMAXDURATION"
    private const val BREAKMINADLENGTH = "BREAKMINADLENGTH"
    private const val BREAKMINDURATION = "BREAKMINDURATION"
    private const val BREAKPOSITION = "BREAKPOSITION"
    private const val APIFRAMEWORKS = "APIFRAMEWORKS"
    private const val UNIVERSALADID = "UNIVERSALADID"
    private const val CONTENTPLAYHEAD = "CONTENTPLAYHEAD"
    private const val MEDIAPLAYHEAD = "MEDIAPLAYHEAD"
    private const val ASSETURI = "ASSETURI"
    private const val BLOCKEDADCATEGORIES = "BLOCKEDADCATEGORIES"
    private const val ADCATEGORIES = "ADCATEGORIES"
    private const val PLAYERSIZE = "PLAYERSIZE"
    private const val PLAYERCAPABILITIES = "PLAYERCAPABILITIES"
    private const val ADPLAYHEAD = "ADPLAYHEAD"

    private const val MEDIAMIME = "MEDIAMIME"
    private const val CLICKPOS = "CLICKPOS"
    private const val PLAYERSTATE = "PLAYERSTATE"
    private const val CLICKTYPE = "CLICKTYPE"
    private const val REGULATIONS = "REGULATIONS"
    private const val VASTVERSIONS = "VASTVERSIONS"
    private const val ADTYPE = "ADTYPE"
    /**
     * Public, so other code can refer to this key directly.
     */
    const val ADSERVINGID = "ADSERVINGID"
    private const val EXTENSIONS = "EXTENSIONS"
    private const val VERIFICATIONVENDORS = "VERIFICATIONVENDORS"

    private const val CONTENTID = "CONTENTID"
    private const val CONTENTURI = "CONTENTURI"
    private const val OMIDPARTNER = "OMIDPARTNER"
    private const val PLACEMENTTYPE = "PLACEMENTTYPE"
    private const val GDPRCONSENT = "GDPRCONSENT"
    private const val INVENTORYSTATE = "INVENTORYSTATE"
    private const val SERVERSIDE = "SERVERSIDE"
    private const val SERVERUA = "SERVERUA"
    private const val LATLONG = "LATLONG"
    /**
     * REASON and ERRORCODE are public and come last in KEYS, after the alphabetical run that ends
     * at VERIFICATIONVENDORS.
     */
    const val REASON = "REASON"
    const val ERRORCODE = "ERRORCODE"

    /**
     * Known query parameter keys.
     */
    val KEYS = listOf(
        ADCATEGORIES,
        ADCOUNT,
        ADPLAYHEAD,
        ADSERVINGID,
        ADTYPE,
        APIFRAMEWORKS,
        APPBUNDLE,
        ASSETURI,
        BLOCKEDADCATEGORIES,
        BREAKMAXADLENGTH,
        BREAKMAXADS,
        BREAKMAXDURATION,
        BREAKMINADLENGTH,
        BREAKMINDURATION,
        BREAKPOSITION,
        CACHEBUSTING,
        CLICKPOS,
        CLICKTYPE,
        CLIENTUA,
        CONTENTID,
        CONTENTPLAYHEAD,
        CONTENTURI,
        DEVICEIP,
        DEVICEUA,
        DOMAIN,
        EXTENSIONS,
        GDPRCONSENT,
        IFA,
        IFATYPE,
        INVENTORYSTATE,
        LATLONG,
        LIMITADTRACKING,
        MEDIAMIME,
        MEDIAPLAYHEAD,
        OMIDPARTNER,
        PAGEURL,
        PLACEMENTTYPE,
        PLAYERCAPABILITIES,
        PLAYERSIZE,
        PLAYERSTATE,
        PODSEQUENCE,
        RANDOM,
        random,
        REGULATIONS,
        SERVERSIDE,
        SERVERUA,
        TIMESTAMP,
        TRANSACTIONID,
        UNIVERSALADID,
        VASTVERSIONS,
        VERIFICATIONVENDORS,
        REASON,
        ERRORCODE,
    )

    /**
     * A value string rather than a key, so it is not in KEYS.
     */
    const val NONE_VALUE = "-1"
}
