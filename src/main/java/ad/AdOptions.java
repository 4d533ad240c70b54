/*
 * Immutable options copied from a Builder at construction; an untouched Builder yields mode FIXED
 * and enabled false.
 */
package ad;

public final class AdOptions {
    public final LayoutType mode;
    public final boolean enabled;

    public AdOptions(Builder builder) {
        mode = builder.mode;
        enabled = builder.enabled;
    }

    /**
     * Builder for {@link AdOptions} instance.
     */
    public static final class Builder {
        public LayoutType mode = LayoutType.FIXED;
        public boolean enabled = false;
    }
}
