/*
 * Checked exception that records the provider, ad type and ad format a failure concerns. The
 * constructor passes no message to Exception.
 */
package ad.mediation;

import androidx.annotation.NonNull;

public class AdProviderException extends Exception {

    public final AdProvider provider;

    public final AdType type;

    public final AdFormat format;

    public AdProviderException(@NonNull AdProvider provider, @NonNull AdType type, @NonNull AdFormat format) {
        this.provider = provider;
        this.type = type;
        this.format = format;
    }

}
