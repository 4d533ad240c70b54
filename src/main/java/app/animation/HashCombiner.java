package app.animation;

public final class HashCombiner {
    /**
     * Long.hashCode XORs the high and low 32 bits, so 1L << 32 hashes to 1.
     */
    public static int combine(int hash, int multiplier, long value) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    /**
     * The same step for a string part (curves.HashKey's key).
     */
    public static int combine(int hash, int multiplier, String value) {
        return (value.hashCode() + hash) * multiplier;
    }
}
