package app.ui.compose2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the default theme palette or a Braze value, chosen by {@code kind}.
 */
public final class ProviderSupplier implements Function0 {
    public final int kind;

    public ProviderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 yields the theme palette. Every other kind, negative ones included, falls
        // through to Braze.v0().
        switch (this.kind) {
            case 0:
                return ThemeType.THEME_PRIMARY;
            default:
                return Braze.v0();
        }
    }
}
