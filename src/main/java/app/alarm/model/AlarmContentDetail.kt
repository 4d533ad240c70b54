/*
 * Holds an alarm's detailed filter conditions, parsed by Gson from the JSON keys given in each
 * field's annotation; every field is a nullable string.
 */
package app.alarm.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are private, so Kotlin code outside the class cannot read them, and a missing
 * JSON key leaves that field null.
 */
data class AlarmContentDetail(
    @SerializedName("age")
    private val age: String?,
    @SerializedName("area")
    private val area: String?,
    @SerializedName("education")
    private val education: String?,
    @SerializedName("employType")
    private val employType: String?,
    @SerializedName("exceptKeyWord")
    private val exceptKeyWord: String?,
    @SerializedName("gender")
    private val gender: String?,
    @SerializedName("interruptBanEndTime")
    private val interruptBanEndTime: String?,
    @SerializedName("interruptBanStartTime")
    private val interruptBanStartTime: String?,
    @SerializedName("keyword")
    private val keyword: String?,
    @SerializedName("part")
    private val part: String?,
    @SerializedName("workDayOfTheWeek")
    private val workDayOfTheWeek: String?,
    @SerializedName("workPeriod")
    private val workPeriod: String?,
    @SerializedName("workTime")
    private val workTime: String?
)
