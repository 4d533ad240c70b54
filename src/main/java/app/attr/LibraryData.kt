/*
 * Builds a LibraryData from a JSON string of library and license metadata. Callers set json on a
 * Builder, then call build. build parses the "licenses" object first so each library can find its
 * licenses by key. It then sorts the libraries by name, ignoring case, and wraps both lists with
 * k40.a_2. Any parse failure is logged, and build returns empty lists instead of throwing.
 */
package app.attr

import android.util.Log
import org.json.JSONObject
import java.util.Locale

class LibraryData(
    val libraries: k40.b_2<qs.c_2>,
    val licenses: k40.c_2<qs.d_2>,
) {
    class Builder {
        var json: String? = null

        fun build(): LibraryData {
            // build needs json to be set first; if it is null, error throws IllegalStateException
            // with this guidance text.
            val json = json ?: error(
                """Please provide the required library data via the available APIs.
                    |Depending on the platform this can be done for example via `LibsBuilder().withJson()`.
                    |For Android there exists an `LibsBuilder.withContext()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder.
                    |When using compose or other parent modules, please check their corresponding APIs.""".trimMargin()
            )

            val result = try {
                val root = JSONObject(json)
                val licenses = ss.a_2.b(root.getJSONObject("licenses"), ss.e_2.b0)
                // Licenses are keyed by their f field; if two share a key, associateBy keeps the
                // later one.
                val licenseResolver = ss.d_2(licenses.associateBy { it.f })

                val libraries = ss.a_2.a(root.getJSONArray("libraries"), licenseResolver)

                ss.j_2(
                    libraries,
                    licenses,
                )
            } catch (t: Throwable) {
                // Any Throwable, such as a missing "licenses" or "libraries" key, ends up here.
                Log.e("AboutLibraries", "Failed to parse the meta data *.json file: $t")
                ss.j_2(
                    emptyList(),
                    emptyList(),
                )
            }

            return LibraryData(
                k40.a_2.a(
                    result.a
                        .sortedWith(NameComparator())
                ),
                k40.a_2.b(
                    result.b
                ),
            )
        }

        /**
         * Compares lowercased names in Locale.ROOT. For example, "alpha" sorts before "Beta",
         * although plain String order would put "Beta" first. Elements must be qs.c_2, or the cast
         * throws.
         */
        private class NameComparator<T> : Comparator<T> {
            override fun compare(o1: T, o2: T): Int {
                val e1 = o1 as qs.c_2
                val e2 = o2 as qs.c_2
                val n1 = e1.c.lowercase(Locale.ROOT)
                val n2 = e2.c.lowercase(Locale.ROOT)

                return compareValues(n1, n2)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LibraryData) return false

        if (libraries != other.libraries) return false
        if (licenses != other.licenses) return false

        return true
    }

    /**
     * Combines the two field hashes with the usual 31 multiplier, matching the two fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = libraries.hashCode()
        result = 31 * result + licenses.hashCode()
        return result
    }

    override fun toString(): String {
        return "Libs(libraries=$libraries, licenses=$licenses)"
    }
}
