/*
 * Fixes the build stage to "real", lowercased with Locale.ROOT so the result does not depend on
 * the device locale.
 */
package ad;

import java.util.Locale;

public final class BuildStage {
    public static final String stage = "real".toLowerCase(Locale.ROOT);
}
