package random

import java.util.Random

/**
 * An abstract superclass for random number generators implementing Random's
 * typical functions on top of a [Random] instance.
 */
abstract class AbstractRandom: RandomBase() {

    protected abstract val impl: Random

    // Negative bitCount yields a zero mask, so the result is 0 in that case
    override fun nextBits(bitCount: Int): Int =
        (-bitCount shr 31) and (impl.nextInt() ushr (32 - bitCount))

    override fun nextInt2(): Int = impl.nextInt()
    /**
     * Passes straight to Random.nextInt, so a non-positive bound throws Random's
     * IllegalArgumentException instead of the empty-range message.
     */
    override fun nextIntBounded(until: Int): Int = impl.nextInt(until)
    override fun nextLong2(): Long = impl.nextLong()
    override fun nextDouble2(): Double = impl.nextDouble()

}
