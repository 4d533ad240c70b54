/*
 * Enumerates ad types by label and turns labels back into constants.
 */
package ad.mediation;

import androidx.annotation.NonNull;

public enum AdType {
    BANNER("BANNER"),
    NATIVE("NATIVE"),
    VIDEO("VIDEO"),
    COMBINED("COMBINED"),
    UNKNOWN("UNKNOWN");

    public final String label;

    AdType(String label) {
        this.label = label;
    }

    /**
     * Matching ignores case, so "video" gives VIDEO. Any label without a match, null included,
     * falls back to UNKNOWN instead of throwing.
     */
    public static AdType fromLabel(String label) {
        for (AdType adType : values()) {
            if (adType.label.equalsIgnoreCase(label)) {
                return adType;
            }
        }
        return UNKNOWN;
    }

    @NonNull
    @Override
    public final String toString() {
        return label;
    }

}
