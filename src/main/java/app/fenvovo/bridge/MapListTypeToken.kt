package app.fenvovo.bridge

/**
 * Fixes the type argument List<Map<String, Any?>> for Gson's TypeToken.
 */
class MapListTypeToken : com.google.gson.reflect.TypeToken<List<Map<String, Any?>>>()
