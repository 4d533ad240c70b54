// Stand-in for the Naver ad SDK's HTTP header map (com.naver.ads.network.raw, not served): header
// names with their values, in the order they were set.
package com.naver.ads.network.raw

class HttpHeaders {
    val values = LinkedHashMap<String, String>()

    fun put(name: String, value: String) {
        values[name] = value
    }

    operator fun set(name: String, value: String) = put(name, value)

    override fun equals(other: Any?) = other is HttpHeaders && other.values == values

    override fun hashCode() = values.hashCode()

    override fun toString() = values.toString()
}
