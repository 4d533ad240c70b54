package address

/**
 * One place picked on the location search screen; its result extra "code" holds a JSON array of
 * these.
 */
data class LocationItem(
  val lat: Double = 0.0,
  val lng: Double = 0.0,
  val address: String = "",
  val name: String = ""
)
