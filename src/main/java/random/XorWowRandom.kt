package random

import java.io.Serializable

/**
 * Random number generator using the xorwow algorithm: a xorshift over five state words,
 * with a Weyl sequence kept in [addend] added to each output.
 */
internal class XorWowRandom internal constructor(
    private var x: Int,
    private var y: Int,
    private var z: Int,
    private var w: Int,
    private var v: Int,
    private var addend: Int,
) : RandomBase(), Serializable {
    init {
        // An all-zero xorshift state stays zero forever, leaving only the addend counter as
        // output.
        require((x or y or z or w or v) != 0) { "Initial state must have at least one non-zero element." }
    }

    /**
     * For bitCount 0 the shift of 32 wraps to 0, but the zero mask still returns 0.
     */
    override fun nextBits(bitCount: Int): Int =
        (-bitCount shr 31) and (nextInt2() ushr (32 - bitCount))

    override fun nextInt2(): Int {
        var t = x
        t = t xor (t ushr 2)
        x = y
        y = z
        z = w
        val v0 = v
        w = v0
        t = (t xor (t shl 1)) xor v0 xor (v0 shl 4)
        v = t
        // The addend grows by 362437 per call, wrapping modulo 2^32.
        addend += 362437
        return t + addend
    }

    internal companion object
}
