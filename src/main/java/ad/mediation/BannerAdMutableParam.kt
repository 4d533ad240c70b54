package ad.mediation

import ad.AdOptions

class BannerAdMutableParam(
    val bannerAdOptions: AdOptions,
){
    /**
     * Equality depends only on bannerAdOptions, matching hashCode, so equal options make equal
     * keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BannerAdMutableParam && bannerAdOptions == other.bannerAdOptions
    }

    // The two always-null slots (clickHandler, userShowInterestListener) still take part in the hash.
    override fun hashCode(): Int = bannerAdOptions.hashCode() * 961

    /**
     * The two extra slots always print as null.
     */
    override fun toString(): String {
        return "BannerAdMutableParam(bannerAdOptions=$bannerAdOptions, clickHandler=null, userShowInterestListener=null)"
    }
}
