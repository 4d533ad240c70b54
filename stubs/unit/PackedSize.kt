// Stand-in for a Compose packed size (unit.PackedSize; Compose keeps the packed value internal): a
// width and height packed into one Long, as TaskSupplier kind 3 wraps it.
package unit

data class PackedSize(val packedValue: Long)
