/*
 * All fields are nullable with null defaults, so a key missing from the JSON reads as null and
 * each field needs a check.
 */
package app.garvito2

/**
 * One entry of a version-info list (a code of type CITY, COUNTY, JOB_INDUSTRY...), read by Gson
 * from the stored list: its code and parent, names, area codes and the codes it maps to.
 */
data class GarviToItem(
    val type: String? = null,
    val code: String? = null,
    val parentCode: String? = null,
    val nationCode: String? = null,
    val name: String? = null,
    val label: String? = null,
    val cityName: String? = null,
    val countyName: String? = null,
    val attributes: List<Attribute>? = null,
    val areaCodes: List<AreaCode>? = null,
    val foreignMappings: List<ForeignMapping>? = null,
) {
    data class Attribute(val detail: Detail? = null)

    /**
     * Search keywords sit three levels down: attributes, then each one's detail, then its list.
     */
    data class Detail(val searchKeywords: List<String>? = null)

    data class AreaCode(val code: String? = null)
}
