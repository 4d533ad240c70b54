/*
 * Adapts a theme, a theme mode and composable content into Kotlin's two-argument function form,
 * which takes a composer and a changed flag. Each invoke forwards the captured values to the app
 * theme provider with a fixed changed value. The incoming changed flag is not used for that call.
 */
package app.ui.compose2;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Invokes {@link AppTheme#ProvideTheme} with the captured arguments.
 */
public final class ComposeThemeInvoker implements Function2 {
    public final ThemeType theme;
    public final ThemeMode themeMode;
    public final ComposableLambda content;

    /**
     * The trailing int parameter is not stored.
     */
    public ComposeThemeInvoker(ThemeType themePalette, ThemeMode themeMode, ComposableLambda composableLambda, int i) {
        this.theme = themePalette;
        this.themeMode = themeMode;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed argument is unboxed and then discarded, so a null there throws
        // NullPointerException. The flags passed on are always derived from the constant 385
        // through ComposeRuntimeUtils.
        int $changed = ComposeRuntimeUtils.changedFlags(385);
        AppTheme.ProvideTheme(this.theme, this.themeMode, this.content, $composer, $changed);
        return Unit.INSTANCE;
    }
}
