/*
 * Lists ad formats, each with a string label that toString returns in place of the constant name.
 */
package ad.mediation;

import androidx.annotation.NonNull;

public enum AdFormat {

    REWARDED("REWARDED"),
    INTERSTITIAL("INTERSTITIAL"),
    INSTREAM_VIDEO("INSTREAM_VIDEO"),
    BANNER("BANNER");

    public final String label;

    AdFormat(String label) {
        this.label = label;
    }

    @NonNull
    @Override
    public final String toString() {
        return label;
    }

}
