/*
 * Defers one call that takes the stored string until invoke is called, and returns that call's
 * result.
 */
package app.braze.suppliers2;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.triggers.managers.g_2;
import com.braze.ui.actions.UriAction;

import kotlin.jvm.functions.Function0;

public final class LazyAssetProvider implements Function0 {
    public final int kind;
    public final String value;

    public LazyAssetProvider(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes to g_2.b and kind 1 to UriAction.j. Any other value, including negative
        // ones, falls through to DefaultBrazeImageLoader.h.
        switch (kind) {
            case 0:
                return g_2.b(this.value);
            case 1:
                return UriAction.j(this.value);
            default:
                return DefaultBrazeImageLoader.h(this.value);
        }
    }
}
