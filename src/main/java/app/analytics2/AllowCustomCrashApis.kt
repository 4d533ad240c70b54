/*
 * Holds the list read from JSON key apiPath; equality and hashing follow that list, and a null
 * list hashes to 0 and equals only another null one.
 */
package app.analytics2

import com.google.gson.annotations.SerializedName

class AllowCustomCrashApis {

    @SerializedName("apiPath")
    val apiPaths: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllowCustomCrashApis) return false
        if (apiPaths != other.apiPaths) return false
        return true
    }

    override fun hashCode(): Int {
        return apiPaths?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AllowCustomCrashApis(apiPath=$apiPaths)"
    }
}
