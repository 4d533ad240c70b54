// Stand-in for an obfuscated Compose-side size holder (unit.SizeSource, not in the tree): its size
// packed into a Long (width in the high 32 bits, height in the low), which TaskSupplier kind 3 reads.
package unit

interface SizeSource {
    fun size(): Long
}
