/*
 * Models the home job filter as nested, mutable, nullable data classes whose fields Gson maps to
 * fixed JSON keys, so an absent key leaves the field null. The top level pairs an identifier with
 * a condition. That condition's common condition holds areas, parts, a bar exclusion flag, and
 * work period, week, day and time filters.
 */
package filter

import com.google.gson.annotations.SerializedName

data class FilterHome(
    @SerializedName("id")
    var conditionId: String? = null,
    @SerializedName("condition")
    var condition: Condition? = null
) {
    /**
     * Nulls only the identifier and leaves the condition tree as it is.
     */
    fun clearConditionId() {
        this.conditionId = null
    }

    data class Condition(
        @SerializedName("commonCondition")
        var commonCondition: CommonCondition? = null,
    )

    data class CommonCondition(
        @SerializedName("areas")
        var areas: List<FilterArea>? = null,
        @SerializedName("parts")
        var parts: List<Part>? = null,
        @SerializedName("excludeBar")
        var excludeBar: Boolean? = null,
        @SerializedName("workPeriodTypes")
        var workPeriodTypes: List<String>? = null,
        @SerializedName("workWeekTypes")
        var workWeekTypes: List<String>? = null,
        @SerializedName("workDayTypes")
        var workDayTypes: List<String>? = null,
        @SerializedName("excludeNegoWorkWeek")
        var excludeNegoWorkWeek: Boolean? = null,
        @SerializedName("workTimeTypes")
        var workTimeTypes: List<String>? = null,
        @SerializedName("startWorkTime")
        var startWorkTime: String? = null,
        @SerializedName("endWorkTime")
        var endWorkTime: String? = null,
        @SerializedName("excludeNegoWorkTime")
        var excludeNegoWorkTime: Boolean? = null,
    )

    /**
     * Each code level may be null independently of the others.
     */
    data class FilterArea(
        @SerializedName("cityCode")
        var cityCode: String? = null,
        @SerializedName("countyCode")
        var countyCode: String? = null,
        @SerializedName("townCode")
        var townCode: String? = null,
    )


    /**
     * Pairs a category code with a code, and either may be null.
     */
    data class Part(
        @SerializedName("categoryCode")
        var categoryCode: String? = null,
        @SerializedName("code")
        var code: String? = null
    )
}
