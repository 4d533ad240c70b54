/*
 * Signals that no adapter matched a provider, ad type, format and layout, and carries the layout
 * so the message can name all four values.
 */
package ad.mediation;

import androidx.annotation.NonNull;

public final class AdapterNotFoundException extends AdProviderException {
    @NonNull
    public final NativeAdLayout adapterConfig;

    public AdapterNotFoundException(@NonNull AdProvider provider, @NonNull AdType type, @NonNull AdFormat format, @NonNull NativeAdLayout adapterConfig) {
        super(provider, type, format);
        this.adapterConfig = adapterConfig;
    }

    @NonNull
    @Override
    public final String getMessage() {
        // Joins the string forms of the four values with commas after a fixed prefix; the first
        // three are inherited from the superclass.
        return "Not found adapter: " + provider
                + ", " + type
                + ", " + format
                + ", " + adapterConfig;
    }
}
