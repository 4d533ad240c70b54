/*
 * Lists banner variants, each tied to a short string code.
 */
package ad.mediation;

public enum BannerVariant {
    BANNER_IMAGE("BI"),
    BANNER_NATIVE("BN"),
    FEED_NATIVE("FN");

    public final String code;

    BannerVariant(String code) {
        this.code = code;
    }
}
