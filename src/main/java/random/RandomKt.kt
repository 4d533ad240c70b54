/*
 * Helpers for seeding an xorwow generator, building empty-range messages and drawing an Int from a
 * closed IntRange.
 */
package random

internal fun seedXorWow(seed: Long): XorWowRandom {
    val x = seed.toInt()
    val y = (seed shr 32).toInt()
    // Using x.inv() for v keeps v non-zero when x is zero, which meets the generator's non-zero
    // state check.
    return XorWowRandom(x, y, 0, 0, x.inv(), (x shl 10).xor(y ushr 4)).apply {
        repeat(64) {
            nextInt2()
        }
    }
}

internal fun emptyRangeMessage(from: Number, until: Number): String =
    "Random range is empty: [$from, $until)."

public fun RandomBase.nextIntInRange(range: IntRange): Int {
    val origin = range.first
    val bound = range.last
    require(!range.isEmpty()) { "Cannot get random in empty range: $range" }
    return if (bound < Int.MAX_VALUE) {
        nextIntRange(origin, bound + 1)
    } else if (origin > Int.MIN_VALUE) {
        // Here last is Int.MAX_VALUE; for 5..MAX this draws from [4, MAX) and then adds 1.
        nextIntRange(origin - 1, bound) + 1
    } else {
        // The range covers every Int, so any value fits.
        nextInt2()
    }
}
