/*
 * Ad load outcomes, each with a fixed integer code that toString prints instead of the name, so
 * NO_FILL prints "2"; ERROR is declared last but has code 0.
 */
package ad;

import androidx.annotation.NonNull;

public enum AdLoadResult {
    NORMAL(1),
    NO_FILL(2),
    TIMEOUT(3),
    ERROR(0);

    public final int code;

    AdLoadResult(int i) {
        this.code = i;
    }

    @Override
    @NonNull
    public final String toString() {
        return String.valueOf(this.code);
    }
}
