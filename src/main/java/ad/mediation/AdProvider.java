/*
 * Maps each ad provider to a key code string, and toString returns that code. Many codes differ
 * from the constant names, so code that stores or compares codes must use label, not name().
 */
package ad.mediation;

import androidx.annotation.NonNull;

/**
 * 광고 제공사 키 코드 enum
 */
public enum AdProvider {

    /**
     * For example, NDA_BANNER prints as SF, not as its constant name.
     */
    NDA_BANNER("SF"),
    NDA_BANNER_JS("NDP"),
    NDA_BANNER_JS_TAG("JS_TAG"),
    NDA_VIDEO("GV"),

    DFP("GOOGLE_ADMOB"),
    IMA("GOOGLE_IMA"),

    FAN("FAN"),
    INMOBI("INMOBI"),
    UNITY("UNITY"),
    NDA_NATIVE_SIMPLE("NS"),
    NDA_NATIVE_NORMAL("NN"),
    APPLOVIN("APPLOVIN_NEW"),
    VUNGLE("VUNGLE"),
    DT("DIGITAL_TURBINE"),
    IS("IRONSOURCE"),
    APS("AMAZON"),

    LAN("LAN"),
    CHARTBOOST("CHARTBOOST"),
    BIDMACHINE("BIDMACHINE"),
    PANGLE("PANGLE"),
    EMPTY("EMPTY");

    public final String label;

    AdProvider(String label) {
        this.label = label;
    }

    @NonNull
    @Override
    public final String toString() {
        return label;
    }
}
