/*
 * Aggregates one resume record from JSON: its number, locations, alarm settings, parts, skills, a
 * schedule and a step. It reuses LocationData, NotifyData and PartData and nests its own key,
 * description and value types. All fields are nullable, so absent sections read as null. Because
 * skills and wishWorkTimes are List<Any>, Gson fills them with generic maps, lists and primitives
 * rather than typed objects.
 */
package quaremex

import com.google.gson.annotations.SerializedName

data class ResumeResponse(
    @SerializedName("locations") val locations: List<LocationData>? = null,
    @SerializedName("notify") val notify: NotifyData? = null,
    @SerializedName("parts") val parts: List<PartData>? = null,
    @SerializedName("resumeNo") val resumeNo: Int? = null,
    @SerializedName("schedule") val schedule: ResumeSchedule? = null,
    @SerializedName("skills") val skills: List<Any>? = null,
    @SerializedName("step") val step: ResumeStep? = null
) {
    /**
     * The printed label differs from the class name, so logs show "ResponseTellaniaZResume".
     */
    override fun toString(): String =
        "ResponseTellaniaZResume(locations=$locations, notify=$notify, parts=$parts, resumeNo=$resumeNo" +
            ", schedule=$schedule, skills=$skills, step=$step)"

    data class ResumeStep(
        @SerializedName("description") val description: String? = null,
        @SerializedName("key") val key: String? = null,
        @SerializedName("value") val value: Int? = null
    ) {
        override fun toString(): String = "Step(description=$description, key=$key, value=$value)"
    }

    data class ResumeSchedule(
        @SerializedName("wishWorkTimes") val wishWorkTimes: List<Any>? = null,
        @SerializedName("workPeriodType") val workPeriodType: WorkPeriodType? = null
    ) {
        override fun toString(): String =
            "Schedule(wishWorkTimes=$wishWorkTimes, workPeriodType=$workPeriodType)"

        /**
         * Has the same description, key and value shape as ResumeStep and LocationData.ZoomType
         * but is a distinct type, so instances cannot be passed where those are expected.
         */
        data class WorkPeriodType(
            @SerializedName("description") val description: String? = null,
            @SerializedName("key") val key: String? = null,
            @SerializedName("value") val value: Int? = null
        ) {
            override fun toString(): String =
                "WorkPeriodType(description=$description, key=$key, value=$value)"
        }
    }
}
