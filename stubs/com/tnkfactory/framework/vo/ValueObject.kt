// Stand-in for the TNK SDK's value object (not in the tree and not served here): a map of the ad
// server's answer, read by key with a default.
package com.tnkfactory.framework.vo

class ValueObject(private val values: Map<String, Any?> = emptyMap()) {
    fun get(key: String): Any? = values[key]

    fun getLong(key: String, default: Long): Long = (values[key] as? Number)?.toLong() ?: default

    fun getInt(key: String, default: Int): Int = (values[key] as? Number)?.toInt() ?: default

    fun getString(key: String, default: String): String = values[key] as? String ?: default
}
