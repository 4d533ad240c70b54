/*
 * Native ad layouts, each mapped to the short code for that layout.
 */
package ad.mediation;

import org.jetbrains.annotations.NotNull;

public enum NativeAdLayout {
    NONE(""),
    NATIVE_NORMAL("NN"),
    NATIVE_SIMPLE("NS");

    @NotNull
    public final String code;

    NativeAdLayout(String code) {
        this.code = code;
    }
}
