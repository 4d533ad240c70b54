/*
 * A zero-argument function whose invoke returns one of eight results, picked by variant. Most
 * branches return a static call's result, but variant 2 builds a ThemeColors from the fifteen
 * typography tokens. Each variant-2 call constructs a new instance.
 */
package app.braze.suppliers;

import app.compose.lambdas.ThemeColors;

import app.text.style.TextStyle;

import com.braze.Braze;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.support.JsonUtils;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import tokens.TypographyTokens;

import kotlin.jvm.functions.Function0;

public final class BrazeComposedSupplier implements Function0 {
    /**
     * Values 0 to 6 select a branch, and anything else runs the y_2.e() default.
     */
    public final int variant;

    public BrazeComposedSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageBase.h();
            case 1:
                return com.braze.models.outgoing.event.b_2.b();
            case 2: {
                // The tokens are read into locals so the same fifteen references can fill both
                // halves of the argument list.
                TextStyle displayLarge = TypographyTokens.DISPLAY_LARGE;
                TextStyle displayMedium = TypographyTokens.DISPLAY_MEDIUM;
                TextStyle displaySmall = TypographyTokens.DISPLAY_SMALL;
                TextStyle headlineLarge = TypographyTokens.HEADLINE_LARGE;
                TextStyle headlineMedium = TypographyTokens.HEADLINE_MEDIUM;
                TextStyle headlineSmall = TypographyTokens.HEADLINE_SMALL;
                TextStyle titleLarge = TypographyTokens.TITLE_LARGE;
                TextStyle titleMedium = TypographyTokens.TITLE_MEDIUM;
                TextStyle titleSmall = TypographyTokens.TITLE_SMALL;
                TextStyle bodyLarge = TypographyTokens.BODY_LARGE;
                TextStyle bodyMedium = TypographyTokens.BODY_MEDIUM;
                TextStyle bodySmall = TypographyTokens.BODY_SMALL;
                TextStyle labelLarge = TypographyTokens.LABEL_LARGE;
                TextStyle labelMedium = TypographyTokens.LABEL_MEDIUM;
                // The argument order is display, headline, title, body, label, with large, medium
                // and small within each. Reordering moves a style into a different slot.
                TextStyle labelSmall = TypographyTokens.LABEL_SMALL;
                // Each style is passed twice: once for the regular slot and once for its second slot
                return new ThemeColors(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium,
                        headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall,
                        labelLarge, labelMedium, labelSmall, displayLarge, displayMedium, displaySmall,
                        headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall,
                        bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
            }
            case 3:
                return BackgroundInAppMessagePreparer.b();
            case 4:
                return com.braze.requests.f_2.m();
            case 5:
                return Braze.Companion.k();
            case 6:
                return JsonUtils.f();
            default:
                return com.braze.managers.y_2.e();
        }
    }
}
