package app.fenvovo.bridge

/**
 * Fixes the type argument List<Map<String, Any?>> for types.TypeCapture.
 */
class MapListTypeToken : types.TypeCapture<List<Map<String, Any?>>>()
