/*
 * A search filter that Gson maps to and from JSON under the field names given, covering age,
 * gender, area, employment, keyword, work day, work time and work period criteria. Each criterion
 * stays null until it is set, so callers can tell an unset filter from a chosen one, while
 * userType is never null and starts at 0.
 */
package app.search.model

import quaremex.SearchConditionData
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor on the
 * JVM, which Gson can use when reading JSON; being a data class, two conditions with equal fields
 * are equal.
 */
data class DetailSearchCondition(
        @SerializedName("age")
                var age: Int? = null,
        @SerializedName("ageFreeExceptStatus")
                var ageFreeExceptStatus: Boolean? = null,
        @SerializedName("appKeyword")
                var appKeyword: String? = null,
        @SerializedName("areaCode")
                var areaCode: String? = null,
        @SerializedName("areas")
                var areas: MutableList<SearchConditionData.Condition.Area?>? = null,
        @SerializedName("barRead")
                var barRead: Boolean? = null,
        @SerializedName("employmentType")
                var employmentType: String? = null,
        @SerializedName("exceptKeyword")
                var exceptKeyword: String? = null,
        @SerializedName("gender")
                var gender: String? = null,
        @SerializedName("genderFreeExceptStatus")
                var genderFreeExceptStatus: Boolean? = null,
        @SerializedName("mainDongUseStatus")
                var mainDongUseStatus: Boolean? = null,
        @SerializedName("menuIndex")
                var menuIndex: Int? = null,
        @SerializedName("partCode")
                var partCode: String? = null,
        @SerializedName("recruitWorkFlowType")
                var recruitWorkFlowType: String? = null,
        @SerializedName("workDayCode")
                var workDayCode: Int? = null,
        @SerializedName("workDaysDiscussionExceptStatus")
                var workDaysDiscussionExceptStatus: Boolean? = null,
        @SerializedName("workEndTime")
                var workEndTime: String? = null,
        @SerializedName("workPeriodCode")
                var workPeriodCode: String? = null,
        @SerializedName("workStartTime")
                var workStartTime: String? = null,
        @SerializedName("workTimeCode")
                var workTimeCode: Int? = null,
        @SerializedName("workTimeExceptStatus")
                var workTimeExceptStatus: Boolean? = null,
        @SerializedName("workdaysCustom")
                var workdaysCustom: String? = null,
        @SerializedName("userType")
                var userType: Int = 0) {
    //region Methods
    fun enableAgeFreeExcept() {
        // Only turns the flag on; turning it off again means assigning ageFreeExceptStatus
        // directly.
        ageFreeExceptStatus = true
    }
}
