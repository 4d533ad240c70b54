/*
 * Provider failure whose message names the provider by its label, for example "Ad Provider[FAN]
 * Blacklisted".
 */
package ad.mediation;

import org.jetbrains.annotations.NotNull;

public final class BlacklistedProviderException extends AdProviderException {

    @Override
    @NotNull
    public final String getMessage() {
        return "Ad Provider[" + provider + "] Blacklisted";
    }

    public BlacklistedProviderException(AdProvider provider, AdType type, AdFormat format) {
        super(provider, type, format);
    }
}
