/*
 * A Gson type token that fixes the type List<Map<String, Any?>> for parsing.
 */
package app.fenvovo.bridge

class MapListTypeToken2 : com.google.gson.reflect.TypeToken<List<Map<String, Any?>>>()
