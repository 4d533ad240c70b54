package app.garvito2

/** A stored version-info list as fetched: its entries. */
data class GarviToVersionResponse(val content: List<GarviToItem>? = null)
