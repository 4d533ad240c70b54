/*
 * Base for horizontal fixed-size banner specs that always report full width and ask for horizontal
 * padding to be removed; both getters are final, so subclasses cannot change either answer.
 */
package ad.mediation;

import org.jetbrains.annotations.NotNull;

public abstract class HorizontalAdComponent extends FixedSizeBannerSpec {
    public final boolean enabled = true;

    public HorizontalAdComponent() {
        super(Orientation.HORIZONTAL, 0.0f);
    }

    @Override
    public final boolean isFullWidth() {
        return enabled;
    }

    @NotNull
    public final BannerSpec.RemovePadding defaultAlignment = BannerSpec.RemovePadding.HORIZONTAL_PADDING;

    @NotNull
    @Override
    public final BannerSpec.RemovePadding getRemovePadding() {
        return defaultAlignment;
    }
}
