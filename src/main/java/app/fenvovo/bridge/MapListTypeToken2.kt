package app.fenvovo.bridge

/**
 * Captures the same type as MapListTypeToken, declared as a separate class.
 */
class MapListTypeToken2 : types.TypeCapture<List<Map<String, Any?>>>()
