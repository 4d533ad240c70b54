/*
 * Value-like size whose equals, hashCode and toString use only constants, so every FixedSize
 * equals every other, all share one hash, and all print as width 22.0 by height 20.0.
 */
package ad;

import org.jetbrains.annotations.NotNull;

public final class FixedSize {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FixedSize)) {
            return false;
        }
        if (Float.compare(22.0f, 22.0f) != 0) {
            return false;
        }
        return Float.compare(20.0f, 20.0f) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(22.0f);
        return (result * 31) + Float.hashCode(20.0f);
    }

    @NotNull
    @Override
        public final String toString() {
            return "Fixed(width=22.0, height=20.0)";
        }
}
