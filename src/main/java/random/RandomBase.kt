package random

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import platform.PlatformSupport

/**
 * Abstract superclass for random number generator implementations.
 */
public abstract class RandomBase {

    abstract fun nextBits(bitCount: Int): Int

    public open fun nextInt2(): Int = nextBits(32)

    public open fun nextIntRange(from: Int, until: Int): Int {
        require(until > from) { emptyRangeMessage(from, until) }
        val n = until - from
        // Size 2^31 wraps to Int.MIN_VALUE but is still a power of two, so it takes the fast path
        // with 31 bits.
        return if (n > 0 || n == Int.MIN_VALUE) {
            val mask = n - 1
            from + when {
                // fast path for power of two bound
                n and -n == n ->
                    nextBits(31 - n.countLeadingZeroBits())
                else -> {
                    var bits: Int
                    var v: Int
                    do {
                        // Keeps 31 non-negative bits; the loop rejects draws in the last
                        // incomplete block of n values so every result is equally likely.
                        bits = nextInt2().ushr(1)
                        v = bits % n
                    } while (bits - v + mask < 0)
                    v
                }
            }
        } else {
            // range size overflowed: reject values outside the range
            var int2: Int
            // The range holds more than 2^31 values, so a full Int draw lands inside it more than
            // half the time.
            do {
                int2 = nextInt2()
            } while (from > int2 || int2 >= until)
            int2
        }
    }

    public open fun nextDouble2(): Double {
        // 26 + 27 = 53 bits over 2^53 gives a value in [0, 1) with steps of 2^-53.
        return ((nextBits(26).toLong() shl 27) + nextBits(27)) / (1L shl 53).toDouble()
    }

    /**
     * Returns an Int number between zero (inclusive) and [endExclusive] (exclusive) using this random number generator.
     */
    public open fun nextIntBounded(endExclusive: Int): Int {
        // A bound of zero or less fails the empty-range check.
        return nextIntRange(0, endExclusive)
    }

    /**
     * Returns a Long number built from two [nextInt2] values.
     */
    public open fun nextLong2(): Long {
        // The low word is added sign-extended; each pair of ints still maps to exactly one Long.
        return (nextInt2().toLong() shl 32) + nextInt2()
    }

    /**
     * Returns a Long number between [from] (inclusive) and [until] (exclusive) that this number generator
     * is able to produce.
     */
    public open fun nextLongRange(from: Long, until: Long): Long {
        require(until > from) { emptyRangeMessage(from, until) }

        val n = until - from
        return if (n > 0) {

            // have n>0, see if n is a power of two
            from + if ((n and -n) == n) {
                // n is a power of 2 -- can use all bits efficiently
                val nLow = n.toInt()
                // Because n is a power of two, exactly one of nLow and nHigh holds its single set
                // bit.
                val nHigh = (n ushr 32).toInt()
                if (nLow != 0) {
                    // n fits in the low 32 bits
                    val rnd = nextBits(31 - nLow.countLeadingZeroBits())
                    // Covers n up to 2^31; for 2^31, nLow is Int.MIN_VALUE and 31 bits give
                    // 0..2^31-1.
                    rnd.toLong() and 0xFFFFFFFFL
                } else if (nHigh != 1) {
                    // For example n = 2^40: nHigh = 256, so 8 high bits plus 32 low bits give
                    // 0..2^40-1.
                    val rl = nextBits(31 - nHigh.countLeadingZeroBits()).toLong() shl 32
                    rl + (nextInt2().toLong() and 0xFFFFFFFFL)
                } else { // n == 2^32 -- use all 32 bits of nextInt2
                    nextInt2().toLong() and 0xFFFFFFFFL
                }
            } else {
                // need to reject over-represented candidates
                val mask = n - 1L
                var rnd: Long
                do {
                    // Same rejection as the Int path, using 63 non-negative bits.
                    val bits = nextLong2() ushr 1
                    rnd = bits % n
                } while (bits - rnd + mask < 0)
                rnd
            }
        } else {
            // range size overflowed: reject values outside the range
            var r: Long
            // The range holds more than 2^63 values, so most full Long draws fall inside it.
            do {
                r = nextLong2()
            } while (from > r || r >= until)
            r
        }
    }

    /**
     * The default random number generator.
     * Delegates all calls to [platformDefault].
     */
    public class DefaultRandom : RandomBase(), Serializable {

        /**
         * nextBits for the default random number generator.
         * Delegated to [platformDefault].
         */
        override fun nextBits(bitCount: Int): Int {
            // Every member forwards to platformDefault, which is read at call time.
            return platformDefault.nextBits(bitCount)
        }

        /**
         * nextDouble2 for the default random number generator.
         * Delegated to [platformDefault].
         */
        override fun nextDouble2(): Double {
            return platformDefault.nextDouble2()
        }

        /**
         * nextInt2 for the default random number generator.
         * Delegated to [platformDefault].
         */
        override fun nextInt2(): Int {
            return platformDefault.nextInt2()
        }

        /**
         * nextIntBounded for the default random number generator.
         * Delegated to [platformDefault].
         */
        override fun nextIntBounded(endExclusive: Int): Int {
            return platformDefault.nextIntBounded(endExclusive)
        }

        /**
         * nextLong2 for the default random number generator.
         * Delegated to [platformDefault].
         */
        override fun nextLong2(): Long {
            return platformDefault.nextLong2()
        }

        /**
         * nextIntRange for the default random number generator.
         * Delegated to [platformDefault].
         */
        override fun nextIntRange(from: Int, until: Int): Int {
            return platformDefault.nextIntRange(from, until)
        }

        /**
         * nextLongRange for the default random number generator.
         * Delegated to [platformDefault].
         */
        override fun nextLongRange(from: Long, until: Long): Long {
            return platformDefault.nextLongRange(from, until)
        }

        /**
         * Serialization writes only the proxy, and reading it back yields the shared Default; a
         * stream that bypasses the proxy is rejected.
         */
        private fun writeReplace(): Any = DefaultRandomSerialized
        private fun readObject(input: ObjectInputStream) {
            throw InvalidObjectException("Deserialization is supported via proxy only")
        }

        private object DefaultRandomSerialized : Serializable {
            private fun readResolve(): Any = Default
        }
    }

    public companion object {
        /**
         * The default random number generator.
         */
        public val Default: DefaultRandom = DefaultRandom()
        /**
         * Default is built first; that works because DefaultRandom reads this only when a method
         * runs.
         */
        internal val platformDefault: RandomBase = PlatformSupport.instance.defaultRandom()
    }
}
