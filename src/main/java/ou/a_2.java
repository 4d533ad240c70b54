package ou;

import androidx.core.math.MathUtils;

/** androidx.core's MathUtils under its short name: b = clamp. */
public final class a_2 {
    private a_2() {
    }

    public static int b(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }
}
