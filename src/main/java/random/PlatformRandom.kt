package random

import java.util.Random

/**
 * A default random generator.
 * Implementation of this class delegates its operation to a thread-local instance of [Random],
 * which is accessible by [impl] property.
 */
public class PlatformRandom : AbstractRandom() {
    /**
     * Each thread creates its own Random on first access, so threads never share generator state.
     */
    override val impl: Random get() = localRandom.get()

    private val localRandom = RandomThreadLocal()

    private class RandomThreadLocal: ThreadLocal<Random>() {
        override fun initialValue() = Random()
    }
}
