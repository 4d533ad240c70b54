/*
 * Immutable rotary scroll event that holds the pixel deltas on both axes, the source device id and
 * the uptime, with equality, hashing and text based on those values.
 */
package scroll

class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val deviceId: Int,
    val uptimeMillis: Long
) {
    override fun equals(other: Any?) = other is RotaryScrollEvent &&
            verticalScrollPixels == other.verticalScrollPixels &&
            horizontalScrollPixels == other.horizontalScrollPixels &&
            uptimeMillis == other.uptimeMillis &&
            deviceId == other.deviceId

    /**
     * Combines the fields with multiplier 31, in the order vertical, horizontal, uptime, device
     * id.
     */
    override fun hashCode() =
        ((verticalScrollPixels.hashCode() * 31 + horizontalScrollPixels.hashCode()) * 31 + uptimeMillis.hashCode()) * 31 + deviceId

    override fun toString() = "RotaryScrollEvent(" +
            "verticalScrollPixels=$verticalScrollPixels," +
            "horizontalScrollPixels=$horizontalScrollPixels," +
            "uptimeMillis=$uptimeMillis," +
            "deviceId=$deviceId)"
}
